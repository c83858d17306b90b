/*
 * Exposes the feature-scoped subscription repository to components that depend on this one.
 */
package com.cyvavan.app.features.subscriptions.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository

@FeatureScope
interface SubscriptionApiComponent {

    val subscriptionRepository: SubscriptionRepository
}
