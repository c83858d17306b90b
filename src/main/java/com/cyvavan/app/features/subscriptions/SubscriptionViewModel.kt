/*
 * Builds the item list for the subscription screen and publishes it through state.
 * updateSubscription records the current subscription, and the first non-null one as the selected
 * one, then fetches. Each fetch asks the repository for plans using the stored API key, drops the
 * trial plan and caches the rest. The cached plans, the recorded subscriptions and the
 * trial-started flag then become a notice, a header and plan rows. The adapter's callback turns a
 * refused plan change into a one-shot event.
 */
package com.cyvavan.app.features.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.preferences.UserPreferences
import com.cyvavan.app.R
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.Event
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository
import com.cyvavan.app.features.subscriptions.models.Subscription
import com.cyvavan.app.features.subscriptions.models.SubscriptionsResponse
import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter
import com.cyvavan.app.features.subscriptions.ui.SubscriptionListItem
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val userPreferences: UserPreferences
) : CoreViewModel(), SubscriptionListAdapter.SubscriptionCallback {

    /**
     * Success holds the finished rows in display order: an optional notice, then the header, then
     * the plans.
     */
    sealed class State {

        object Loading : State()

        data class Success(val items: List<SubscriptionListItem>) : State()

        data class Error(val failure: Failure) : State()
    }

    sealed class SubscriptionState {

        object Loading : SubscriptionState()

        data class Success(
            val currentSubscription: Subscription,
            val subscribedSubscription: Subscription
        ) : SubscriptionState()

        data class Error(val failure: Failure) : SubscriptionState()
    }

    companion object {

        /**
         * Compared with Subscription.type, both to hide this plan from the list and to choose the
         * trial-finished notice.
         */
        const val TRIAL_SUBSCRIPTION = "trial"
    }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    /**
     * The Any payload carries no data, so the event is only a signal.
     */
    private val _subscriptionCantBeChangedState = MutableLiveData<Event<Any>>()
    val subscriptionCantBeChangedState: LiveData<Event<Any>> = _subscriptionCantBeChangedState

    /**
     * Stays null until a response brings data, and is kept across later fetches.
     */
    private var subscriptions: List<Subscription>? = null
    private var currentSubscription: Subscription? = null
    /**
     * Marks which row shows as current, and is set only once by updateSubscription.
     */
    private var selectedSubscription: Subscription? = null

    init {
        _state.value = State.Loading
    }

    private fun getSubscriptionHeaderItems(): List<SubscriptionListItem.BigTitleItem> {
        return listOf(
            SubscriptionListItem.BigTitleItem(R.string.subscription_title, R.string.subscription_text)
        )
    }

    /**
     * The current row is matched by type rather than identity. Every row gets the same
     * canChangeSubscription value, which is the trial-started flag.
     */
    private fun getSubscriptionItems(
        subscriptions: List<Subscription>?,
        selectedSubscription: Subscription?,
        isTrialStarted: Boolean
    ): List<SubscriptionListItem.SubscriptionItem>? {
        return subscriptions?.map {
            SubscriptionListItem.SubscriptionItem(
                subscription = it,
                isCurrent = it.type == selectedSubscription?.type,
                canChangeSubscription = isTrialStarted
            )
        }
    }

    private fun getSubscriptionNoticeItem(
        isTrialStarted: Boolean,
        isTrialSubscription: Boolean,
        isCurrentSubscriptionExpired: Boolean
    ): SubscriptionListItem.NoticeItem? {
        // Branch order decides ties. If the trial has not started, that notice wins even over an
        // expired plan. An expired trial gives trial_finished, and any other expired plan gives
        // not_subscribed.
        return when {
            !isTrialStarted -> {
                SubscriptionListItem.NoticeItem(R.string.subscription_notice_trial_not_started)
            }
            isTrialSubscription && isCurrentSubscriptionExpired -> {
                SubscriptionListItem.NoticeItem(R.string.subscription_notice_trial_finished)
            }
            isCurrentSubscriptionExpired -> {
                SubscriptionListItem.NoticeItem(R.string.subscription_notice_not_subscribed)
            }
            else -> null
        }
    }

    private fun getSubscriptions() {
        launch {
            val response: Response<SubscriptionsResponse, Failure> = subscriptionRepository.getSubscriptions(
                key = userPreferences.getApiKey()
            )

            // Data only replaces the cache when the response has some, so a response without data
            // keeps the previous plans.
            response.data?.let { data ->
                subscriptions = data.result.filter { it.type != TRIAL_SUBSCRIPTION }
            }

            when {
                // A failure is checked first, so Error is shown even when data also arrived.
                response.failure != null -> {
                    _state.value = State.Error(response.failure)
                }
                // With no failure and no plans, whether cached or new, the state is left as it
                // was.
                subscriptions != null -> {
                    reloadSubscriptions(
                        subscriptions = subscriptions!!,
                        selectedSubscription = selectedSubscription,
                        currentSubscription = currentSubscription,
                        isTrialStarted = userPreferences.isTrialStarted()
                    )
                }
            }
        }
    }

    private fun reloadSubscriptions(
        subscriptions: List<Subscription>,
        selectedSubscription: Subscription?,
        currentSubscription: Subscription?,
        isTrialStarted: Boolean
    ) {
        val items = mutableListOf<SubscriptionListItem>()

        // Without an expiry date the current subscription does not count as expired
        val expiresAt = currentSubscription?.expiresAt
        // expiresAt is compared in seconds. For example, expiresAt 1000 against a clock of 1000 s
        // counts as expired, because of the <= test.
        val isCurrentSubscriptionExpired = expiresAt != null &&
                expiresAt <= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        // Adding the notice first keeps it above the header.
        getSubscriptionNoticeItem(
            isTrialStarted = isTrialStarted,
            isTrialSubscription = currentSubscription?.type == TRIAL_SUBSCRIPTION,
            isCurrentSubscriptionExpired = isCurrentSubscriptionExpired
        )?.let {
            items.add(it)
        }

        items.addAll(getSubscriptionHeaderItems())

        getSubscriptionItems(
            subscriptions = subscriptions,
            selectedSubscription = selectedSubscription,
            isTrialStarted = isTrialStarted
        )?.let {
            items.addAll(it)
        }

        _state.value = State.Success(items = items)
    }

    // region | SubscriptionCallback

    override fun onSubscriptionCantBeChanged() {
        // A new Event is made on each call, so repeated refusals each reach the observer.
        _subscriptionCantBeChangedState.value = Event(Any())
    }

    // endregion

    fun refreshSubscriptions() {
        getSubscriptions()
    }

    fun updateSubscription(currentSubscription: Subscription?) {
        // A null argument leaves selectedSubscription unset, so a later call can still fill it.
        if (selectedSubscription == null) {
            selectedSubscription = currentSubscription
        }

        // Unlike selectedSubscription, this field is replaced on every call and feeds the expiry
        // and trial checks.
        this.currentSubscription = currentSubscription
        getSubscriptions()
    }

    class Factory(
        private val subscriptionRepository: SubscriptionRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored, and a SubscriptionViewModel is returned for any requested class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SubscriptionViewModel(
                subscriptionRepository, userPreferences
            ) as T
        }
    }
}
