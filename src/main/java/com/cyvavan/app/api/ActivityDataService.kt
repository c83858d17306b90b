/*
 * Declares a Retrofit endpoint that posts an activity request for one driver. The result is
 * wrapped in a Response, so callers can check the HTTP status before reading the nullable body.
 */
package com.cyvavan.app.api

import com.cyvavan.app.models.activitygraph.activity.ActivitiesModel
import com.cyvavan.app.models.activitygraph.activity.ActivityRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import kotlinx.coroutines.Deferred

interface ActivityDataService {

    /**
     * Kotlin fills in the two header defaults at each call site, so every request carries both
     * headers unless the caller overrides them.
     */
    @POST("api/v2/driver/{driverId}/activities")
    fun getActivityListAsync(
        @Header("X-TCH-APP-PLATFORM") platform: String = "android",
        @Header("X-TCH-APP-VERSION") version: Int = 321,
        @Body request: ActivityRequest,
        @Path("driverId") driverId: Long,
        @Query("apiKey") key: String
    ): Deferred<Response<ActivitiesModel?>>
}
