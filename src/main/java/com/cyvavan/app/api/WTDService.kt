/*
 * Reads a driver's WTD entries page by page over a date range, and updates the day type of one
 * local day. The update returns only a Completable.
 */
package com.cyvavan.app.api

import com.cyvavan.app.models.wtd.WTDResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface WTDService {

    @GET("api/v1/drivers/{id}/wtd")
    fun wtd(@Path("id") id: Long,
            @Query("start") start: Int,
            @Query("limit") limit: Int,
            @Query("apiKey") key: String,
            @Query("dateFrom") from: Long,
            @Query("dateTo") to: Long): Single<WTDResponse>

    /**
     * Both ids travel as query strings next to the driver id in the path, so this POST carries no
     * body.
     */
    @POST("api/v1/drivers/{id}/wtd-update")
    fun update(@Path("id") id: Long,
               @Query("apiKey") key: String,
               @Query("localDayId") dayId: String,
               @Query("dayTypeId") dayTypeId: String): Completable
}
