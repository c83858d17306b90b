/*
 * Models the rows of the subscription list as a sealed hierarchy. Each subclass passes a fixed id
 * to the base class, so the id identifies the kind of row rather than one particular row.
 */
package com.cyvavan.app.features.subscriptions.ui

import androidx.annotation.StringRes
import com.cyvavan.app.features.subscriptions.models.Subscription

sealed class SubscriptionListItem(val id: Int = NO_ID) {
    data class NoticeItem(
        @StringRes val noticeResId: Int
    ) : SubscriptionListItem(NOTICE_ID)

    data class BigTitleItem(
        @StringRes val titleResId: Int,
        @StringRes val subtitleResId: Int
    ) : SubscriptionListItem(TITLE_ID)

    /**
     * Every subscription item gets the same id, so the adapter's diff treats any two of them as
     * the same item.
     */
    data class SubscriptionItem(
        val subscription: Subscription,
        val isCurrent: Boolean,
        val canChangeSubscription: Boolean
    ) : SubscriptionListItem(SUBSCRIPTION_ID)

    companion object {
        private const val NO_ID = -1
        private const val NOTICE_ID = 0
        private const val TITLE_ID = 1
        private const val SUBSCRIPTION_ID = 2
    }
}
