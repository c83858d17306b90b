package inputs

import com.apollographql.apollo3.api.Optional

/**
 * The ChangePlan input object: the plan to switch to and, optionally, the payment method and the
 * 3-D Secure nonce to pay it with. Absent optionals are left out of the request.
 */
data class ChangePlanInput(
    val subscriptionPlanId: String,
    val paymentMethodId: Optional<String?> = Optional.Absent,
    val paymentMethodNonce: Optional<String?> = Optional.Absent
)
