/*
 * Holds the navigation arguments for the violation detail dialog and rebuilds them from a Bundle.
 * fromBundle reads the required "violation" key and checks that Violation is Parcelable or
 * Serializable before casting. It throws instead of returning when the key is absent or holds
 * null.
 */
package app.violation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvavan.app.models.activitygraph.Violation
import java.io.Serializable

public data class ViolationDetailDialogArgs(
    public val violation: Violation
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ViolationDetailDialogArgs {
            // Set before reading so that stored Parcelable or Serializable values of app classes
            // can be deserialized.
            bundle.setClassLoader(ViolationDetailDialogArgs::class.java.classLoader)
            val __violation : Violation?
            if (bundle.containsKey("violation")) {
                if (Parcelable::class.java.isAssignableFrom(Violation::class.java) ||
                        Serializable::class.java.isAssignableFrom(Violation::class.java)) {
                    __violation = bundle.get("violation") as Violation?
                } else {
                    throw UnsupportedOperationException(Violation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__violation == null) {
                    throw IllegalArgumentException("Argument \"violation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"violation\" is missing and does not have an android:defaultValue")
            }
            return ViolationDetailDialogArgs(__violation)
        }
    }
}
