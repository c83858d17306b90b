/*
 * Declares the business-side lookups for menus, profiles and reports, keyed by a type or an id,
 * plus paged driver-violation reports. The same menu URL is offered both as an RxJava Single and
 * as a Deferred, so callers choose by concurrency style. Every call passes apiKey as a query
 * parameter.
 */
package com.cyvavan.app.api

import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import com.cyvavan.app.models.profile.DriverProfileResponse
import com.cyvavan.app.models.profile.VehicleProfileResponse
import com.cyvavan.app.models.report.GenericReportResponse
import com.cyvavan.app.models.violation.ViolationReportResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Deferred

interface BusinessService {

    @GET("api/v1/business/{type}")
    fun menuItem(@Path("type") type: String, @Query("apiKey") key: String)
            : Single<GenericBusinessMenuResponse>

    /**
     * This uses the same URL as menuItem. The Response wrapper lets callers read an error status
     * instead of receiving an error signal.
     */
    @GET("api/v1/business/{type}")
    fun menuItemCoroutineAsync(@Path("type") type: String, @Query("apiKey") key: String)
            : Deferred<Response<GenericBusinessMenuResponse>>

    @GET("api/v1/business/vehicles/{id}/profile")
    fun vehicle(@Path("id") id: Long, @Query("apiKey") key: String)
            : Observable<VehicleProfileResponse>

    /**
     * This differs from driverProfile only by the business path prefix, and both parse into
     * DriverProfileResponse.
     */
    @GET("api/v1/business/drivers/{id}/profile")
    fun businessDriverProfile(@Path("id") id: Long, @Query("apiKey") key: String)
            : Single<DriverProfileResponse>

    @GET("api/v1/drivers/{id}/profile")
    fun driverProfile(@Path("id") id: Long, @Query("apiKey") key: String)
            : Single<DriverProfileResponse>

    @GET("api/v1/business/report/{type}")
    fun report(@Path("type") type: String, @Query("apiKey") key: String)
            : Single<GenericReportResponse>

    /**
     * As a suspend function, Retrofit returns the parsed body directly and throws HttpException on
     * a non-2xx status, so callers need their own try/catch.
     */
    @GET("api/v1/reports/driver-violations")
    suspend fun violationReportAll(
        @Query("apiKey") key: String,
        @Query("limit") limit: String,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long,
        @Query("start") start: String,
        @Query("allDrivers") allDrivers: Boolean = true
    ) : ViolationReportResponse

    /**
     * Retrofit adds one driverIds[] parameter per array element: for example, [4, 9] gives
     * driverIds[]=4&driverIds[]=9. An empty array adds none.
     */
    @GET("api/v1/reports/driver-violations")
    suspend fun violationReportIds(
        @Query("apiKey") key: String,
        @Query("limit") limit: String,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long,
        @Query("start") start: String,
        @Query("driverIds[]") driverIds: Array<Long>
    ) : ViolationReportResponse

}
