/*
 * Declares the activity-scoped graph for the subscription screen: it injects the activity and
 * exposes the view model and list adapter.
 */
package com.cyvavan.app.features.subscriptions.dependency

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.subscriptions.SubscriptionActivity
import com.cyvavan.app.features.subscriptions.SubscriptionViewModel
import com.cyvavan.app.features.subscriptions.api.dependency.SubscriptionApiComponent
import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter
import app.preferences.UserPreferences

@ActivityScope
interface SubscriptionComponent {

    fun inject(subscriptionActivity: SubscriptionActivity)

    val viewModel: SubscriptionViewModel

    val subscriptionListAdapter: SubscriptionListAdapter

    interface Factory {

        /**
         * All three arguments must be supplied at creation; the module derives the inflater and
         * view model from the activity.
         */
        fun create(
            subscriptionApiComponent: SubscriptionApiComponent,
            userPreferences: UserPreferences,
            subscriptionActivity: SubscriptionActivity
        ): SubscriptionComponent
    }
}
