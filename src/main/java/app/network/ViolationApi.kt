package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.BusinessService

class ViolationApi {

    private val client =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .coroutineRetrofit

    /**
     * start and pageLimit are strings here, not ints as in the other paged calls.
     */
    suspend fun getViolationReport(
        key: String,
        from: Long,
        to: Long,
        start: String,
        pageLimit: String
    ) = client.b(BusinessService::class.java)
        .violationReportAllDefaults(
            beKey = key, pageLimit = pageLimit, from = from, to = to, start = start
        )

    /**
     * Same query as getViolationReport, narrowed to the given driverIds.
     */
    suspend fun getViolationReportIds(
        key: String,
        from: Long,
        to: Long,
        start: String,
        pageLimit: String,
        driverIds: Array<Long>
    ) = client.b(BusinessService::class.java)
        .violationReportIds(beKey = key, pageLimit = pageLimit, from = from, to = to, start = start, driverIds = driverIds)
}
