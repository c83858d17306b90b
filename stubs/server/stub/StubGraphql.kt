// Stand-in for the app's backend (see StubServer.kt): the GraphQL endpoint of the payment screens and
// the social sign-in (the operations in app/billing), answering `{"data": ...}` as each operation's
// adapter reads it. The account comes from the apiKey header. Billing stays unpaid: the Braintree
// client token and nonces are opaque strings, payment methods are kept and listed, a plan change only
// becomes the pending plan, and nothing here sets the paid plan or its subscription info.
package stub

import app.billing.AddPaymentMethodMutation
import app.billing.BtTokenQuery
import app.billing.BtUserDataQuery
import app.billing.ChangeDefaultPaymentMethodMutation
import app.billing.DisablePaymentMethodMutation
import app.billing.PatchSubscriptionMutation
import app.billing.PaymentMethodNonceQuery
import app.billing.RemovePaymentMethodMutation
import app.billing.SocialSignInMutation
import app.billing.SubscriptionDataQuery
import com.google.gson.JsonObject
import inputs.ChangePlanInput
import inputs.PaymentMethodInput
import inputs.SocialDataInput
import stub.StubServer.Call
import stub.StubServer.Reply
import java.util.UUID

/**
 * Every reply goes out as HTTP 200, errors included: gqlError gives null data and one message, and
 * gqlData wraps the named fields. graphql picks the operation from operationName first, then from
 * the persisted-query hash through operationsById, then from the first query or mutation name in
 * the query text. SocialSignIn is answered before any account check. Every other operation needs a
 * logged-in account found by the apiKey header. The add, default, disable and remove operations
 * change that account's payment-method list in place and, like the plan change, answer with the
 * Company object from paymentData. An operation that matches none, null included, gets an error.
 */
private fun gqlError(message: String) = Reply(200, mapOf("data" to null, "errors" to listOf(mapOf("message" to message))))

private fun gqlData(vararg fields: Pair<String, Any?>) = Reply(200, mapOf("data" to mapOf(*fields)))

private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

/** Operation names by operation id, for a request that names its operation by persisted-query hash only. */
private val operationsById = listOf(BtTokenQuery(), BtUserDataQuery(), SubscriptionDataQuery(), AddPaymentMethodMutation(PaymentMethodInput("", false)),
    PaymentMethodNonceQuery(""), ChangeDefaultPaymentMethodMutation("", ""), DisablePaymentMethodMutation(""), RemovePaymentMethodMutation(""),
    PatchSubscriptionMutation(ChangePlanInput("")), SocialSignInMutation(SocialDataInput(""))).associate { it.id() to it.name() }

internal fun StubServer.graphql(c: Call): Reply {
    val request = c.json
    val operation = request.str("operationName")
        ?: request.getAsJsonObject("extensions")?.getAsJsonObject("persistedQuery")?.str("sha256Hash")?.let { operationsById[it] }
        ?: Regex("^\\s*(query|mutation)\\s+(\\w+)").find(request.str("query").orEmpty())?.groupValues?.get(2)
    val variables = request.getAsJsonObject("variables") ?: JsonObject()
    if (operation == "SocialSignIn") return socialSignIn(variables.getAsJsonObject("socialData") ?: JsonObject())
    val account = c.headers.getFirst("apiKey")?.let { account(it) }?.takeIf { it.loggedIn }
        ?: return gqlError("Authorization is required")
    val methods = account.billing.paymentMethods
    fun company() = mapOf("company" to paymentData(account))
    fun method(id: String?) = methods.firstOrNull { it.id == id }
    return when (operation) {
        "BTToken" -> gqlData("braintreeToken" to "client-token-" + UUID.randomUUID())
        "BTUserData" -> {
            val person = account.personData
            val names = person?.name?.trim()?.split(Regex("\\s+"), limit = 2)
            val cardholder = names?.let { mapOf("givenName" to it[0], "surname" to it.getOrNull(1)) }
            gqlData("braintreeUserData" to mapOf("phoneNumber" to person?.phone_nr, "email" to account.email,
                "ipAddress" to c.remote, "cardholder" to cardholder))
        }
        "SubscriptionData" -> gqlData("authenticatedUser" to company(), "subscriptionPlans" to subscriptionPlans.map { planJson(it.type) })
        "AddPaymentMethod" -> {
            val input = variables.getAsJsonObject("input") ?: return gqlError("input is required")
            val nonce = paymentNonces.remove(input.str("nonce").orEmpty()) ?: return gqlError("Unknown payment method nonce")
            val record = PaymentMethodRecord(UUID.randomUUID().toString(), nonce.type, nonce.details, nonce.expiresAt)
            if (input.get("makeDefault")?.asBoolean == true) {
                methods.forEach { it.active = false }
                record.active = true
            }
            methods.add(record)
            gqlData("addPaymentMethod" to company())
        }
        "PaymentMethodNonce" -> gqlData("paymentMethodNonce" to method(variables.str("input"))?.let { "nonce-" + UUID.randomUUID() })
        "ChangeDefaultPaymentMethod" -> {
            val record = method(variables.str("id")) ?: return gqlError("Payment method not found")
            methods.forEach { it.active = it === record }
            gqlData("changeDefaultPaymentMethod" to company())
        }
        "DisablePaymentMethod" -> {
            val record = method(variables.str("id")) ?: return gqlError("Payment method not found")
            record.active = false
            gqlData("disablePaymentMethod" to company())
        }
        "RemovePaymentMethod" -> {
            val record = method(variables.str("id")) ?: return gqlError("Payment method not found")
            methods.remove(record)
            gqlData("removePaymentMethod" to company())
        }
        "PatchSubscription" -> {
            val input = variables.getAsJsonObject("input") ?: return gqlError("input is required")
            val plan = subscriptionPlans.firstOrNull { it.type.equals(input.str("subscriptionPlanId"), ignoreCase = true) }
                ?: return gqlError("Unknown subscription plan")
            if (input.has("paymentMethodId") && method(input.str("paymentMethodId")) == null) return gqlError("Payment method not found")
            account.billing.pendingSubscriptionPlan = plan.type
            gqlData("changePlan" to company())
        }
        else -> gqlError("Unknown operation $operation")
    }
}

/** A SubscriptionPlan object (FragmentedSubscriptionPlan): from the catalogue, or just its type when not listed there. */
private fun StubServer.planJson(type: String): Map<String, Any?> {
    val plan = subscriptionPlans.firstOrNull { it.type.equals(type, ignoreCase = true) }
    return mapOf("__typename" to "SubscriptionPlan", "type" to type.uppercase(), "base" to plan?.base, "total" to plan?.total,
        "currency" to plan?.currency, "expires" to plan?.expires, "months" to plan?.months)
}

/** The Company object of FragmentedPaymentData; the subscription info follows the account's status. */
private fun StubServer.paymentData(account: Account): Map<String, Any?> {
    val s = account.status
    val billing = account.billing
    val now = System.currentTimeMillis() / 1000
    val onTrial = s.subscription_type == "trial" || s.subscription_type == "trial_blocked"
    val expired = s.access == Access.TRIAL_EXPIRED || s.expiresAt <= now
    val info = mapOf(
        "isOnTrial" to onTrial,
        "isTrialExpired" to (onTrial && expired),
        "trialExpiresAt" to s.expiresAt.toInt().takeIf { onTrial },
        "isSubscriptionExpired" to (!onTrial && (billing.subscriptionPlan == null || expired)),
        "subscriptionExpiresAt" to s.expiresAt.toInt().takeIf { !onTrial && billing.subscriptionPlan != null },
    )
    return mapOf(
        "__typename" to "Company",
        "subscriptionPlan" to billing.subscriptionPlan?.let { planJson(it) },
        "pendingSubscriptionPlan" to billing.pendingSubscriptionPlan?.let { planJson(it) },
        "subscriptionInfo" to info,
        "paymentMethods" to billing.paymentMethods.map {
            mapOf("id" to it.id, "type" to it.type, "details" to it.details, "isExpired" to (it.expiresAt != null && it.expiresAt <= now),
                "expiresAt" to it.expiresAt, "active" to it.active)
        },
    )
}

/** SocialSignIn(socialData {platform, accessToken?, secretToken?}): a known email signs in, else its data goes to registration. */
private fun StubServer.socialSignIn(data: JsonObject): Reply {
    val token = data.str("accessToken") ?: data.str("secretToken")
    val identity = socialIdentities["${data.str("platform").orEmpty().lowercase()}:$token"] ?: return gqlError("Invalid sign-in token")
    val account = accountByEmail(identity.email)
    if (account != null && account.password.isNotEmpty()) {
        account.loggedIn = true
        return gqlData("socialSignIn" to mapOf("user" to mapOf("id" to account.userId, "apiKey" to account.apiKey), "userData" to null))
    }
    // The registration data is an unsigned JWT whose claims the app's register screen reads.
    val claims = gson.toJson(mapOf("email" to identity.email, "name" to identity.name, "phone" to identity.phone))
    val base64 = java.util.Base64.getUrlEncoder().withoutPadding()
    val userData = base64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + base64.encodeToString(claims.toByteArray()) + "."
    return gqlData("socialSignIn" to mapOf("user" to null, "userData" to userData))
}
