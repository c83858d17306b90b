/*
 * Picks the one screen to open when the payment flow starts by checking user preferences in a
 * fixed order. A null context opens nothing.
 */
package com.cyvavan.app.features.payments

import android.content.Context
import app.preferences.UserPreferences
import com.cyvavan.app.features.info.InfoActivity
import com.cyvavan.app.features.info.model.InfoKind
import com.cyvavan.app.features.payments.privatepayments.ui.PaymentsActivity
import com.cyvavan.app.features.persondata.PersonDataActivity
import com.cyvavan.app.features.subscriptions.SubscriptionActivity

class PaymentsRouter(
    private val userPreferences: UserPreferences
) {

    fun startPaymentFlow(context: Context?) {
        if (context != null) {
            // The first true branch wins, so an expired subscription opens the info screen even
            // when no trial has started or personal data is missing. PaymentsActivity opens only
            // when the subscription is not expired, the trial has started and personal data
            // exists.
            when {
                userPreferences.isSubscriptionExpired() -> InfoActivity.open(context, InfoKind.INFO)
                !userPreferences.isTrialStarted() -> SubscriptionActivity.open(context)
                !userPreferences.hasPersonalData() -> PersonDataActivity.open(context)
                else -> PaymentsActivity.open(context)
            }
        }
    }
}
