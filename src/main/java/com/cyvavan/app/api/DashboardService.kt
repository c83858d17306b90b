/*
 * Fetches either the private dashboard for one driver or the business dashboard for the apiKey
 * alone. Both return Observables, which Retrofit completes after emitting the single response.
 */
package com.cyvavan.app.api

import com.cyvavan.app.models.dashboard.business.DashboardBusiness
import com.cyvavan.app.models.dashboard.driver.DashboardPrivate
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface DashboardService {

    @GET("api/v1/private/dashboard")
    fun privateDashboard(@Query("apiKey") key: String, @Query("driverId") driverId: Long) : Observable<DashboardPrivate>

    @GET("api/v1/business/dashboard")
    fun businessDashboard(@Query("apiKey") key: String) : Observable<DashboardBusiness>
}
