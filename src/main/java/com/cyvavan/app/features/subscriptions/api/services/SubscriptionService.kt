/*
 * Declares the GET endpoint that lists subscriptions, sending the key as the apiKey query
 * parameter and returning a deferred Retrofit response.
 */
package com.cyvavan.app.features.subscriptions.api.services

import com.cyvavan.app.features.subscriptions.models.SubscriptionsResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SubscriptionService {

    @GET("api/v1/subscription/list")
    fun getSubscriptionsAsync(@Query("apiKey") key: String):
        Deferred<Response<SubscriptionsResponse>>
}
