/*
 * Lists and fetches driver files through DDDDownloadService on the service() client.
 * getDriverDddList asks for one page between two dates and pairs the response with a next-page
 * flag from DriverFilesMapper. getDddFile fetches one file by id and hash. Neither call sets a
 * scheduler, so callers choose the thread.
 */
package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.DDDDownloadService
import com.cyvavan.app.models.download.DriverDDDDownloadResponse
import com.cyvavan.app.models.download.DriverFilesResponse
import io.reactivex.rxjava3.core.Single

class DriverFilesDao {

    private val client = NetworkComponent.builder()
        .module(App.instance.networkModule)
        .build()
        .service()

    fun getDriverDddList(
        driverId: Long,
        start: Int,
        requestedPageLimit: Int,
        fromDate: Long,
        toDate: Long,
        key: String
    ): Single<Pair<DriverFilesResponse, Boolean>> {
        // requestedPageLimit goes out as limit and the dates as startDate and endDate. The
        // response itself is kept whole as the Pair's first value.
        return client.create(DDDDownloadService::class.java)
            .getDriverDDDList(
                id = driverId,
                limit = requestedPageLimit,
                start = start,
                startDate = fromDate,
                endDate = toDate, key = key
            ).map(DriverFilesMapper)
    }

    /**
     * hash is sent as the hash path segment alongside the file id.
     */
    fun getDddFile(
        id: Long,
        hash: String,
        key: String,
    ): Single<DriverDDDDownloadResponse> {
        return client.create(DDDDownloadService::class.java)
            .getDDDFile(
                id = id,
                hash = hash,
                key = key
            )
    }
}
