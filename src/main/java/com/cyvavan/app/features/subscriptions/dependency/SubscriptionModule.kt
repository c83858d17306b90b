/*
 * Wires the subscription screen's objects from the activity, repository and user preferences: the
 * factory builds the view model, the view model doubles as the list callback, and the adapter
 * combines that callback with the activity's inflater.
 */
package com.cyvavan.app.features.subscriptions.dependency

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.subscriptions.SubscriptionActivity
import com.cyvavan.app.features.subscriptions.SubscriptionViewModel
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository
import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter
import app.preferences.UserPreferences

class SubscriptionModule {

    @ActivityScope
    internal fun layoutInflater(
        subscriptionActivity: SubscriptionActivity
    ): LayoutInflater {
        return subscriptionActivity.layoutInflater
    }

    @ActivityScope
    internal fun subscriptionCallback(
        subscriptionViewModel: SubscriptionViewModel
    ): SubscriptionListAdapter.SubscriptionCallback {
        // The view model itself handles adapter callbacks, so list events reach it directly.
        return subscriptionViewModel
    }

    @ActivityScope
    internal fun subscriptionListAdapter(
        layoutInflater: LayoutInflater,
        subscriptionCallback: SubscriptionListAdapter.SubscriptionCallback
    ): SubscriptionListAdapter {
        return SubscriptionListAdapter(layoutInflater, subscriptionCallback)
    }

    @ActivityScope
    internal fun subscriptionViewModel(
        subscriptionActivity: SubscriptionActivity,
        subscriptionViewModelFactory: SubscriptionViewModel.Factory
    ): SubscriptionViewModel = ViewModelProvider(
        subscriptionActivity,
        subscriptionViewModelFactory
    ).get(SubscriptionViewModel::class.java)

    @ActivityScope
    internal fun subscriptionViewModelFactory(
        subscriptionRepository: SubscriptionRepository,
        userPreferences: UserPreferences
    ): SubscriptionViewModel.Factory {
        // The factory receives the repository and preferences, which are the inputs the view model
        // gets here.
        return SubscriptionViewModel.Factory(subscriptionRepository, userPreferences)
    }
}
