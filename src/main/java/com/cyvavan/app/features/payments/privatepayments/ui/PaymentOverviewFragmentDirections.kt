/*
 * Builds navigation directions away from the payment overview screen. The companion's factory
 * functions wrap a payment method string in private NavDirections data classes, each pairing a
 * fixed action id with a Bundle that carries that string under the "paymentMethod" key.
 */
package com.cyvavan.app.features.payments.privatepayments.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvavan.app.R

/**
 * The private constructor blocks instances, so callers reach the directions only through the
 * companion's functions.
 */
class PaymentOverviewFragmentDirections private constructor() {
  private data class ActionOpenRemovePaymentConfirmDialogFragment(
    val paymentMethod: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_openRemovePaymentConfirmDialogFragment

    override fun getArguments(): Bundle {
        // A fresh Bundle is built on every call, so callers never share one another's arguments.
        val result = Bundle()
        result.putString("paymentMethod", this.paymentMethod)
        return result
    }
  }

  private data class ActionPaymentsOverviewFragmentToSubscriptionSelectFragment(
    val paymentMethod: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_payments_overview_fragment_to_subscription_select_fragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("paymentMethod", this.paymentMethod)
        return result
    }
  }

  companion object {
    fun actionOpenRemovePaymentConfirmDialogFragment(paymentMethod: String): NavDirections =
        ActionOpenRemovePaymentConfirmDialogFragment(paymentMethod)

    /**
     * Returning the NavDirections interface keeps the concrete data classes hidden from callers.
     */
    fun actionPaymentsOverviewFragmentToSubscriptionSelectFragment(paymentMethod: String):
        NavDirections = ActionPaymentsOverviewFragmentToSubscriptionSelectFragment(paymentMethod)
  }
}
