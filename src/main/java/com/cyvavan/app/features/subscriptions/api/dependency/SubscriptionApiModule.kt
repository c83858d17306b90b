/*
 * Assembles the subscription network layer: a Retrofit instance produces the service proxy, and
 * the repository implementation wraps that service, both held for the feature scope.
 */
package com.cyvavan.app.features.subscriptions.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository
import com.cyvavan.app.features.subscriptions.api.repository.impl.SubscriptionRepositoryImpl
import com.cyvavan.app.features.subscriptions.api.services.SubscriptionService
import retrofit2.Retrofit

class SubscriptionApiModule {

    @FeatureScope
    internal fun subscriptionRepository(subscriptionService: SubscriptionService): SubscriptionRepository {
        return SubscriptionRepositoryImpl(subscriptionService)
    }

    @FeatureScope
    internal fun subscriptionService(
        coroutineRetrofit: Retrofit
    ): SubscriptionService {
        // The given Retrofit must be able to adapt calls to Deferred, since the service method
        // returns one.
        return coroutineRetrofit.create(SubscriptionService::class.java)
    }
}
