/*
 * Runs the app's GraphQL queries and mutations for payments and social sign-in against a
 * StubServer that is started before each test and closed after it. An Apollo client is built for
 * each API key and sends that key as the apiKey header. The tests seed the server with plans,
 * payment nonces or social identities, run operations in order and check the parsed responses. The
 * payment test takes one card from token to removal, while the sign-in test sends one known and
 * one unknown identity token.
 */
package app.billing

import app.config.ApiConfig
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import inputs.ChangePlanInput
import inputs.PaymentMethodInput
import inputs.SocialDataInput
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stub.PaymentNonce
import stub.SocialIdentity
import stub.StubServer
import stub.SubscriptionPlan
import type.SubscriptionPlanType

/** The payment screens' operations against the stub server, parsed by their own adapters. */
class BillingGraphqlTest {
    /**
     * A new server is created for each test, so data seeded in one test is not seen by the other.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer().startForApp()
    }

    @After
    fun stop() = server.close()

    private fun client(apiKey: String) = ApolloClient.Builder()
        .serverUrl(ApiConfig.graphqlUrl("https://unused.example/graphql"))
        .addHttpHeader("apiKey", apiKey)
        .build()

    @Test
    fun paymentMethodsAreKeptButAPlanChangeStaysPendingAndUnpaid() = runBlocking {
        val key = server.createAccount("pay@example.com", "x")
        // One plan of type SUBSCRIPTION_PLAN_2 is seeded, so the single() calls on the plan list
        // below hold.
        server.subscriptionPlans += SubscriptionPlan("subscription_plan_2", 10.0, 12.1, "EUR", 1)
        // The nonce string is what AddPaymentMethodMutation sends below, and the server answers it
        // with a Visa card.
        server.paymentNonces["nonce-visa"] = PaymentNonce("Visa", "ending in 1111", 2000000000)
        val apollo = client(key)

        assertTrue(apollo.query(BtTokenQuery()).execute().data!!.braintreeToken.isNotEmpty())
        assertEquals("pay@example.com", apollo.query(BtUserDataQuery()).execute().data!!.braintreeUserData.email)
        val start = apollo.query(SubscriptionDataQuery()).execute().data!!
        assertEquals(SubscriptionPlanType.SUBSCRIPTION_PLAN_2, start.subscriptionPlans!!.single()!!.fragmentedSubscriptionPlan.type)
        // A new account is expected to report its subscription as expired before any plan change.
        assertEquals(true, start.authenticatedUser!!.company!!.fragmentedPaymentData.subscriptionInfo!!.isSubscriptionExpired)

        val added = apollo.mutation(AddPaymentMethodMutation(PaymentMethodInput("nonce-visa", false))).execute()
        val method = added.data!!.addPaymentMethod.company!!.fragmentedPaymentData.paymentMethods!!.single()
        assertEquals("Visa", method.type)
        // Adding the same nonce a second time is expected to return GraphQL errors rather than a
        // second method.
        assertTrue(apollo.mutation(AddPaymentMethodMutation(PaymentMethodInput("nonce-visa", false))).execute().hasErrors())

        assertNotNull(apollo.query(PaymentMethodNonceQuery(method.id!!)).execute().data!!.paymentMethodNonce)
        // Making the only method the default is expected to mark it active in the returned company
        // data.
        val active = apollo.mutation(ChangeDefaultPaymentMethodMutation(method.id!!, "secured")).execute()
        assertEquals(true, active.data!!.changeDefaultPaymentMethod.company!!.fragmentedPaymentData.paymentMethods!!.single().active)

        // Changing the plan with the card only records a pending plan: subscriptionPlan stays null
        // and the subscription still reads as expired.
        val changed = apollo.mutation(PatchSubscriptionMutation(ChangePlanInput("subscription_plan_2", Optional.Present(method.id)))).execute()
        val data = changed.data!!.changePlan.company!!.fragmentedPaymentData
        assertEquals(SubscriptionPlanType.SUBSCRIPTION_PLAN_2, data.pendingSubscriptionPlan!!.fragmentedSubscriptionPlan.type)
        assertNull(data.subscriptionPlan)
        assertEquals(true, data.subscriptionInfo!!.isSubscriptionExpired)

        // The method is disabled before it is removed, and the removal response is expected to
        // list no payment methods.
        apollo.mutation(DisablePaymentMethodMutation(method.id!!)).execute()
        val removed = apollo.mutation(RemovePaymentMethodMutation(method.id!!)).execute()
        assertEquals(0, removed.data!!.removePaymentMethod.company!!.fragmentedPaymentData.paymentMethods!!.size)
    }

    @Test
    fun socialSignInKnowsAccountsByEmailAndHandsOthersToRegistration() = runBlocking {
        val key = server.createAccount("known@example.com", "x")
        server.addSocialIdentity("GOOGLE", "id-token-1", SocialIdentity("known@example.com", "Known"))
        server.addSocialIdentity("GOOGLE", "id-token-2", SocialIdentity("new@example.com", "New"))
        // Social sign-in is sent with an empty key because no session exists yet.
        val apollo = client("")

        val known = apollo.mutation(SocialSignInMutation(SocialDataInput("GOOGLE", secretToken = Optional.Present("id-token-1")))).execute()
        assertEquals(key, known.data!!.socialSignIn!!.user!!.apiKey)
        val fresh = apollo.mutation(SocialSignInMutation(SocialDataInput("GOOGLE", secretToken = Optional.Present("id-token-2")))).execute()
        // An unknown email yields no user; instead userData carries a dot-separated token whose
        // second part, Base64url-decoded, contains that email for the registration step.
        assertNull(fresh.data!!.socialSignIn!!.user)
        val claims = fresh.data!!.socialSignIn!!.userData!!.split(".")[1]
        assertTrue(String(java.util.Base64.getUrlDecoder().decode(claims)).contains("new@example.com"))
    }
}
