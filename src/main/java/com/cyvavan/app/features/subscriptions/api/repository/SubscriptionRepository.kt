/*
 * Defines fetching subscriptions for a key as a suspend call whose outcome, data or failure, comes
 * back in one Response.
 */
package com.cyvavan.app.features.subscriptions.api.repository

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.subscriptions.models.SubscriptionsResponse

interface SubscriptionRepository {

    suspend fun getSubscriptions(key: String): Response<SubscriptionsResponse, Failure>
}
