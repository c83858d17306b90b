/*
 * Gives the violation screen a one-shot driver list fetch and a factory that builds
 * ViolationPagingSource instances. createPagingSource remembers the factory it builds. So
 * invalidatePagingSource acts only after that call, and always on the most recent factory.
 * Invalidating makes the pager ask that factory for a fresh source with the same captured
 * parameters.
 */
package violation

import androidx.paging.InvalidatingPagingSourceFactory
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import app.network.BusinessMenuApi
import model.ViolationItem

/**
 * 违规记录仓库类
 * 
 * 用于处理违规记录相关的数据操作，包括：
 * - 获取司机列表
 * - 创建分页数据源
 * - 管理分页数据源的无效化
 */
class ViolationRepository {

    // API 接口
    private val businessApi = BusinessMenuApi()

    // 分页数据源无效化工厂
    private var pagingSourceInvalidatingFactory: InvalidatingPagingSourceFactory<String, ViolationItem>? = null

    /**
     * 获取司机列表
     */
    suspend fun fetchAllDrivers(key: String): Response<GenericBusinessMenuResponse, Failure> = runCatching {
        // getBodyOrFailure gets an UNEXPECTED Failure as its fallback. If the call throws, recover
        // turns the exception into a null-body Response through getFailure. getOrDefault yields an
        // UNEXPECTED Response if that recovery itself throws.
        businessApi.getBusinessMenuItems(key = key, type = "drivers").await()
            .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
    }.recover { Response(null, it.getFailure()) }
        .getOrDefault(Response(null, Failure(Failure.Kind.UNEXPECTED, null)))

    /**
     * 使分页数据源无效
     */
    fun invalidatePagingSource() {
        // Does nothing until createPagingSource has run at least once.
        pagingSourceInvalidatingFactory?.invalidate()
    }

    /**
     * 创建分页数据源
     * 
     * @param apiKey API 密钥
     * @param fromDate 起始时间
     * @param toDate 结束时间
     * @param driverIds 司机 ID 列表
     * @param onSuccessfulLoad 加载成功回调
     */
    fun createPagingSource(
        apiKey: String,
        fromDate: Long,
        toDate: Long,
        driverIds: Array<Long>,
        onSuccessfulLoad: (totalViolationCount: Int)->Unit
    ): InvalidatingPagingSourceFactory<String, ViolationItem> =
        InvalidatingPagingSourceFactory{
            // Each invalidation rebuilds the source from the same captured values. New dates or
            // drivers therefore need a new createPagingSource call. The driverIds array is held by
            // reference.
            ViolationPagingSource(
                apiKey = apiKey,
                fromDate = fromDate,
                toDate = toDate,
                driverIds = driverIds,
                onSuccessfulLoad = onSuccessfulLoad
            )
        }.also { pagingSourceInvalidatingFactory = it }
}
