/*
 * Default no-op for PaymentsViewModel.showThreeDsPopup: until the screen assigns its own handler,
 * card flows request a popup that never appears.
 */
package com.cyvavan.app.features.payments.privatepayments

import app.billing.BtUserDataQuery
import com.cyvavan.app.features.subscriptions.models.Subscription

internal object PaymentsViewModelShowThreeDsPopupClosure : (
    String,
    Subscription,
    BtUserDataQuery.BraintreeUserData?,
) -> Unit {

    // Ignores all arguments.
    override fun invoke(
        clientToken: String,
        selectedPlan: Subscription,
        userData: BtUserDataQuery.BraintreeUserData?,
    ) {}
}
