/*
 * Declares two POST endpoints that send string maps as request bodies. Each returns a Completable,
 * which signals only success or error.
 */
package com.cyvavan.app.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable

interface AnalyticsService {

    @POST("api/v1/analytics")
    fun analytics(
        @Query("apiKey") key: String,
        @Body device: Map<String, String>
    ): Completable

    @POST("api/v1/stats/mobile-upload")
    fun reportSuccess(
        @Query("apiKey") key: String,
        @Body uploadData: Map<String, String?>
    ): Completable
}
