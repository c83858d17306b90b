/*
 * Loads violation reports page by page for a fixed time window and driver selection, and turns
 * each API response into ViolationItem rows for the Paging library. The library calls load with a
 * string start offset. Each result takes its nextKey from the response's navigation object, so
 * pages are only fetched forward. Every successful load also passes the server's total violation
 * count to the callback. Times go to the API in seconds and come back converted to milliseconds.
 */
package violation

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.cyvavan.app.models.violation.ViolationReport
import app.network.ViolationApi
import model.ViolationItem
import retrofit2.HttpException
import app.core.millisToSeconds
import java.io.IOException

/**
 * 违规记录分页数据源
 * 
 * 用于处理违规记录的分页加载，包括：
 * - 分页数据加载
 * - 根据司机 ID 过滤
 * - 时间范围过滤
 * - 成功加载回调
 */
class ViolationPagingSource(
    private val apiKey: String,        // API 密钥
    private val fromDate: Long,        // 起始时间
    private val toDate: Long,          // 结束时间
    private val driverIds: Array<Long>, // 司机 ID 列表
    private val onSuccessfulLoad: (totalViolations: Int)->Unit // 加载成功回调
) : PagingSource<String, ViolationItem>() {

    private val violationApi = ViolationApi()

    /**
     * 将 API 返回的违规记录报告映射为 UI 层的数据项
     */
    private fun mapReports(violations: List<ViolationReport>): List<ViolationItem> {
        // The report timestamp is in seconds, and multiplying by 1000L turns it into milliseconds
        // as a Long, so 90 becomes 90000.
        return violations.map { report ->
            ViolationItem(
                driverId = report.driver.id,
                driverFullName = report.driver.name, 
                date = report.timestamp * 1000L, 
                severity = report.severityName, 
                title = report.title, 
                rule = report.shortDescription, 
            )
        }
    }

    /**
     * 加载指定页的违规记录数据
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ViolationItem> {
        // If any entry in driverIds is -1, the all-drivers endpoint is used and the other IDs are
        // ignored. Otherwise the IDs go to the filtered endpoint. Both calls send the range in
        // seconds and the requested load size as the page limit.
        return try {
            // A null key means a first load or a refresh, so paging starts at offset "0". Later
            // keys are the start values the server returned.
            val nextPageNumber = params.key ?: "0"
            
            // 根据是否选择了所有司机来选择不同的 API 调用方式
            val violationReportResponse = if (driverIds.contains(-1L)) {
                // 获取所有司机的违规记录
                violationApi.getViolationReport(
                    key = apiKey,
                    from = fromDate.millisToSeconds(),
                    to = toDate.millisToSeconds(),
                    start = nextPageNumber,
                    pageLimit = params.loadSize.toString()
                )
            } else {
                // 获取指定司机的违规记录
                violationApi.getViolationReportIds(
                    key = apiKey,
                    from = fromDate.millisToSeconds(),
                    to = toDate.millisToSeconds(),
                    start = nextPageNumber,
                    pageLimit = params.loadSize.toString(),
                    driverIds = driverIds
                )
            }
            
            // 回调总违规记录数
            onSuccessfulLoad(violationReportResponse.totalViolations)
            
            // prevKey is null, so pages are only appended. If the next start is missing at any
            // level of navigationObj, nextKey is null and no further page is requested.
            LoadResult.Page(
                data = mapReports(violationReportResponse.violations),
                prevKey = null,
                nextKey = violationReportResponse.navigationObj?.next?.start?.toString()
            )
            
        } catch (error: IOException) {
            // Network, HTTP and any other exceptions are returned as LoadResult.Error, so the
            // Paging library reports an error state and the exception is not thrown further.
            LoadResult.Error(error)
        } catch (error: HttpException) {
            LoadResult.Error(error)
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }

    /**
     * 获取刷新时的 key（总是返回 null，表示从头开始加载）
     */
    override fun getRefreshKey(state: PagingState<String, ViolationItem>): String? {
        // Returning null makes every refresh reload from offset "0" rather than near the current
        // scroll position.
        return null
    }
}
