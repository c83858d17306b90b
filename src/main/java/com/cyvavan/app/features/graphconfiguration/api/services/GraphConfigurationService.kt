/*
 * Retrofit interface for the analyzer configuration endpoint, along with the response models it
 * decodes. get reads the configuration and post writes a new Result. Both use the same path and
 * pass the API key as a query parameter.
 */
package com.cyvavan.app.features.graphconfiguration.api.services

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GraphConfigurationService {
    @GET("/api/v1/analyzer-configuration")
    fun get(@Query("apiKey") key: String): Deferred<Response<GraphConfigurationResponse>>

    @POST("/api/v1/analyzer-configuration")
    fun post(
        @Query("apiKey") key: String,
        @Body result: GraphConfigurationResponse.Result
    ): Deferred<Response<GraphConfigurationResponse>>


    /**
     * Result fields are var, so a fetched configuration can be edited in place and passed back to
     * post.
     */
    data class GraphConfigurationResponse(
        val code: Int,
        val data: Result,
    ) {
        data class Result(
            var nightStart: String,
            var nightEnd: String,
            var violationMargin: Int,
            var countryShiftCheck: Boolean,
            var cardShiftCheck: Boolean,
            var nightTimeCheck: Boolean,
            var crewModeCheck: Boolean
        )
    }
}
