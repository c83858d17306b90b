/*
 * Holds the decoded payment data as plain immutable values: an optional current plan, an optional
 * pending plan, trial and subscription status, and a list of payment methods. Every field may be
 * null, but a plan wrapper, once present, always carries both __typename and the plan details.
 */
package subscription

data class FragmentedPaymentData(
    val subscriptionPlan: SubscriptionPlan?,
    val pendingSubscriptionPlan: PendingSubscriptionPlan?,
    val subscriptionInfo: SubscriptionInfo?,
    val paymentMethods: List<PaymentMethod>?
) {
    data class PaymentMethod(
        val id: String?,
        val type: String?,
        val details: String?,
        val isExpired: Boolean?,
        val expiresAt: Int?,
        val active: Boolean?
    )

    data class PendingSubscriptionPlan(
        val __typename: String,
        val fragmentedSubscriptionPlan: FragmentedSubscriptionPlan
    )

    data class SubscriptionInfo(
        val isOnTrial: Boolean?,
        val isTrialExpired: Boolean?,
        val trialExpiresAt: Int?,
        val isSubscriptionExpired: Boolean?,
        val subscriptionExpiresAt: Int?
    )

    data class SubscriptionPlan(
        val __typename: String,
        val fragmentedSubscriptionPlan: FragmentedSubscriptionPlan
    )
}
