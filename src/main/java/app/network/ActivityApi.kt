package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.ActivityDataService
import com.cyvavan.app.models.activitygraph.activity.ActivitiesModel
import com.cyvavan.app.models.activitygraph.activity.ActivityRequest
import com.cyvavan.app.models.activitygraph.activity.Range
import oa.z_2
import y9.Q_2

class ActivityApi {

    /**
     * Built per instance from App.instance.networkModule, so App must be initialised before this
     * class is created.
     */
    private val client =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .coroutineRetrofit

    fun getActivities(
        key: String,
        from: Long,
        to: Long,
        driverId: Long,
        timeZone: String
    ): Q_2<z_2<ActivitiesModel>> {
        val service = client.b(ActivityDataService::class.java)
        // The request always asks for one-day steps with range filtering and vehicle grouping;
        // callers choose only the range.
        val range = Range(from = from, to = to, timezone = timeZone)
        // The service's first two parameters keep their default values
        return service.getActivityListAsyncDefaults(
            activityRequest = ActivityRequest(range = range, freq = "+1 days", rangeFilter = true, vehicleGroup = true),
            driverId = driverId,
            beKey = key,
        )
    }
}
