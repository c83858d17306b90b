/*
 * Holds the report list screen's reportType argument and rebuilds it from a Bundle, where a
 * missing key falls back to "overdue".
 */
package report

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReportListFragmentArgs(
  val reportType: String = "overdue"
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportListFragmentArgs {
      bundle.setClassLoader(ReportListFragmentArgs::class.java.classLoader)
      val __reportType : String?
      if (bundle.containsKey("reportType")) {
        __reportType = bundle.getString("reportType")
        // A key that is present but holds null throws instead of taking the default.
        if (__reportType == null) {
          throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __reportType = "overdue"
      }
      return ReportListFragmentArgs(__reportType)
    }
  }
}
