/*
 * Holds one plan's type, base and total amounts, currency, expiry and month count.
 */
package subscription

import type.SubscriptionPlanType

data class FragmentedSubscriptionPlan(
    val type: SubscriptionPlanType?,
    val base: Double?,
    val total: Double?,
    val currency: String?,
    val expires: Int?,
    val months: Int?
)
