/*
 * Fetches paged violation reports through BusinessService on the serviceApi() client, either for
 * all drivers or for a given set of driver ids. Both are suspend functions, so each request runs
 * in the caller's coroutine.
 */
package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.BusinessService

class ViolationApi {

    private val client =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .serviceApi()

    /**
     * Paging values arrive as strings. pageLimit goes out as limit, and from and to go out as
     * startDate and endDate.
     */
    suspend fun getViolationReport(
        key: String,
        from: Long,
        to: Long,
        start: String,
        pageLimit: String
    ) = client.create(BusinessService::class.java)
        .violationReportAll(
            key = key, limit = pageLimit, startDate = from, endDate = to, start = start
        )

    /**
     * Sends the same query as getViolationReport, plus the driverIds array.
     */
    suspend fun getViolationReportIds(
        key: String,
        from: Long,
        to: Long,
        start: String,
        pageLimit: String,
        driverIds: Array<Long>
    ) = client.create(BusinessService::class.java)
        .violationReportIds(key = key, limit = pageLimit, startDate = from, endDate = to, start = start, driverIds = driverIds)
}
