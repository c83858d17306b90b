package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.ActivityDataService
import com.cyvavan.app.models.activitygraph.activity.ActivitiesModel
import com.cyvavan.app.models.activitygraph.activity.ActivityRequest
import com.cyvavan.app.models.activitygraph.activity.Range
import kotlinx.coroutines.Deferred
import retrofit2.Response

class ActivityApi {

    /**
     * Built per instance from App.instance.networkModule, so App must be initialised before this
     * class is created.
     */
    private val client =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .serviceApi()

    fun getActivities(
        key: String,
        from: Long,
        to: Long,
        driverId: Long,
        timeZone: String
    ): Deferred<Response<ActivitiesModel?>> {
        val service = client.create(ActivityDataService::class.java)
        // The request always asks for one-day steps with comments and styles loaded;
        // callers choose only the range.
        val range = Range(from = from, to = to, timezone = timeZone)
        // The service's first two parameters keep their default values
        return service.getActivityListAsync(
            request = ActivityRequest(dateRange = range, groupByInterval = "+1 days", loadComments = true, loadStyles = true),
            driverId = driverId,
            key = key,
        )
    }
}
