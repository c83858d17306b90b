/*
 * Lists a driver's stored files page by page within a date range, and fetches a single file by its
 * hash. Both calls return a Single that emits one response or fails.
 */
package com.cyvavan.app.api

import com.cyvavan.app.models.download.DriverDDDDownloadResponse
import com.cyvavan.app.models.download.DriverFilesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface DDDDownloadService {

    @GET("api/v1/drivers/{driverId}/files/list")
    fun getDriverDDDList(@Path("driverId") id: Long,
                         @Query("start") start: Int,
                         @Query("limit") limit: Int,
                         @Query("startDate") startDate: Long,
                         @Query("endDate") endDate: Long,
                         @Query("apiKey") key: String): Single<DriverFilesResponse>


    /**
     * The hash is inserted as a path segment, so Retrofit URL-encodes it. The download parses into
     * its own response type, separate from the list type.
     */
    @GET("api/v1/drivers/{driverId}/files/{hash}/download")
            fun getDDDFile(@Path("driverId") id: Long,
                           @Path("hash") hash: String,
                           @Query("apiKey") key: String): Single<DriverDDDDownloadResponse>
}
