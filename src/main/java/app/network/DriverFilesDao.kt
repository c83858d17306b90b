package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.DDDDownloadService
import com.cyvavan.app.models.download.DriverDDDDownloadResponse
import com.cyvavan.app.models.download.DriverFilesResponse
import s7.h_2

class DriverFilesDao {

    private val client = NetworkComponent.builder()
        .module(App.instance.networkModule)
        .build()
        .rxRetrofit

    /**
     * Paged list: start and requestedPageLimit choose the page, and fromDate and toDate bound it.
     * The Boolean is true when the response has a next page.
     */
    fun getDriverDddList(
        driverId: Long,
        start: Int,
        requestedPageLimit: Int,
        fromDate: Long,
        toDate: Long,
        key: String
    ): h_2<Pair<DriverFilesResponse, Boolean>> {
        return client.b(DDDDownloadService::class.java)
            .getDriverDDDList(
                id = driverId,
                pageLimit = requestedPageLimit,
                start = start,
                from = fromDate,
                to = toDate, key = key
            ).C(DriverFilesMapper)
    }

    /**
     * hash is sent as with_hash alongside the file id.
     */
    fun getDddFile(
        id: Long,
        hash: String,
        key: String,
    ): h_2<DriverDDDDownloadResponse> {
        return client.b(DDDDownloadService::class.java)
            .getDDDFile(
                id = id,
                with_hash = hash,
                key = key
            )
    }
}
