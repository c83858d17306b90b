/*
 * Fetches subscriptions by awaiting the service's deferred HTTP call and turning the outcome into
 * a Response that carries either the body or a Failure.
 */
package com.cyvavan.app.features.subscriptions.api.repository.impl

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository
import com.cyvavan.app.features.subscriptions.api.services.SubscriptionService
import com.cyvavan.app.features.subscriptions.models.SubscriptionsResponse

internal class SubscriptionRepositoryImpl(
    private val subscriptionService: SubscriptionService
) : SubscriptionRepository {

    override suspend fun getSubscriptions(key: String): Response<SubscriptionsResponse, Failure> {
        return runCatching {
            subscriptionService.getSubscriptionsAsync(key)
                .await()
                .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        }.recover { throwable ->
            Response(null, throwable.getFailure())
        }.getOrDefault(Response(null, Failure(Failure.Kind.UNEXPECTED, null)))
    }
}
