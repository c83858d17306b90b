/*
 * Wraps the parcelable ActivityData handed to the day details screen and rebuilds it from a
 * Bundle.
 */
package chart

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyvavan.app.models.activitygraph.activity.ActivityData

/**
 * Navigation arguments of the day details screen: the day's graph under the key "activity_data".
 */
class ActivitiesModel(private val activityData: ActivityData) : NavArgs {

    fun getActivitiesModel(): ActivityData = activityData

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivitiesModel {
            // Setting the class loader lets the Bundle find the ActivityData class when
            // unparcelling.
            bundle.setClassLoader(ActivitiesModel::class.java.classLoader)
            // A missing or null entry throws instead of yielding a screen without data.
            @Suppress("DEPRECATION")
            val activityData = bundle.getParcelable<ActivityData>("activity_data")
                ?: throw IllegalArgumentException("Required argument \"activity_data\" is missing or null")
            return ActivitiesModel(activityData)
        }
    }
}
