/*
 * Drives the private payments screen end to end against a stub server, with Braintree's drop-in
 * result injected through Robolectric. Tests find views by their shown text and seed payment
 * method records straight into the server's account. They wait by polling the main looper with
 * short real sleeps, so that server calls can finish. The cases cover adding a method through the
 * drop-in, making a method default, disabling and removing methods, choosing a plan when the first
 * method is turned on, errors while the plan list is on top, and a cancelled or refused drop-in.
 */
package com.cyvavan.app.features.payments.privatepayments.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.dropInResultFor
import com.cyvavan.app.App
import com.cyvavan.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.PaymentMethodRecord
import stub.PaymentNonce
import stub.StubServer
import stub.SubscriptionPlan
import testing.AppRunner

/** Started as a new process starts the app: WorkManager, which Braintree's clients need, comes up from the manifest. */
@RunWith(AppRunner::class)
class PaymentsActivityTest {

    /**
     * Both plans are added once for the whole class, and the plan test expects the monthly title
     * to map to subscription_plan_2.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer().startForApp()
            server.subscriptionPlans += SubscriptionPlan("subscription_plan_2", 10.0, 12.1, "EUR", 1)
            server.subscriptionPlans += SubscriptionPlan("subscription_plan_3", 27.0, 32.67, "EUR", 3)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Creates a fresh account for the given email, stores its key and opens the screen with an
     * explicit intent, then returns the key for server lookups together with the activity.
     */
    private fun open(email: String): Pair<String, Activity> {
        val key = server.createAccount(email, "x")
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", key)
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java,
            Intent(App.instance, PaymentsActivity::class.java)).setup().get()
        return key to activity
    }

    /**
     * Flattens the view tree depth first, each parent before its children, so firstOrNull finds
     * the first match in tree order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches a shown TextView whose text equals value exactly, ignoring hidden views and partial
     * matches, and returns null when there is no such view.
     */
    private fun text(activity: Activity, value: String): View? =
        views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == value && it.isShown }

    /**
     * Polls up to 1200 times with 50 ms sleeps, about a minute in all, and each round idles the
     * main looper first so that queued UI work runs before the check.
     */
    private fun waitFor(activity: Activity, condition: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Real time passes so that work on other threads, such as calls to the stub server,
            // can progress.
            Thread.sleep(50)
        }
        // On timeout it simply returns after one last idle, leaving the caller's assertion to
        // report the failure.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun addButton(activity: Activity) = text(activity, activity.getString(R.string.add_payment_method))

    @Test
    fun addingAMethodThroughTheDropInKeepsItOnTheServerAndListsIt() {
        val (key, activity) = open("add@example.com")
        // The nonce is seeded before the drop-in returns it, so the server can turn it into a
        // method with these details.
        server.paymentNonces["nonce-from-drop-in"] = PaymentNonce("Visa", "ending in 1111", 2000000000)
        waitFor(activity) { addButton(activity) != null }
        // With no methods, the missing payment message is shown next to the add button.
        assertTrue(text(activity, activity.getString(R.string.missing_payment_message)) != null)

        addButton(activity)!!.performClick()
        var launched: Intent? = null
        // The add button launches the drop-in for a result, and the launch is only read here, not
        // run.
        waitFor(activity) { launched = shadowOf(activity).nextStartedActivityForResult?.intent; launched != null }
        assertEquals("com.braintreepayments.api.DropInActivity", launched!!.component!!.className)
        // Delivering RESULT_OK with a drop-in result that holds the seeded nonce simulates the
        // user completing the drop-in.
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK,
            Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, dropInResultFor("nonce-from-drop-in")))
        waitFor(activity) { text(activity, "ending in 1111") != null }

        assertEquals(listOf("Visa"), server.account(key)!!.billing.paymentMethods.map { it.type })
        assertTrue(text(activity, "ending in 1111") != null)
        // Adding a method does not subscribe the account to a plan.
        assertNull(server.account(key)!!.billing.subscriptionPlan)
    }

    /** The row (recycler item) that shows [details]. */
    private fun row(activity: Activity, details: String): View {
        // !! fails the test if the text is not shown, and the loop climbs until the parent is the
        // RecyclerView, so v ends as the item root.
        var v = text(activity, details)!!
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /**
     * The row must hold exactly one switch, since single() throws otherwise.
     */
    private fun switchOf(activity: Activity, details: String) = views(row(activity, details)).filterIsInstance<SwitchCompat>().single()

    /**
     * Adds records straight to the account's billing, with id pm-<type>-<key> and details "<type>
     * account", and returns them in argument order for destructuring; the tests read their active
     * flags to see what the server did.
     */
    private fun seedMethods(key: String, vararg methods: Pair<String, Boolean>) = methods.map { (type, active) ->
        PaymentMethodRecord("pm-$type-$key", type, "$type account", null).also { it.active = active; server.account(key)!!.billing.paymentMethods += it }
    }

    /**
     * Returns the last child fragment of the first top-level fragment, which is the one most
     * recently added inside it.
     */
    private fun currentFragment(activity: PaymentsActivity) =
        activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last()

    @Test
    fun aPayPalMethodIsMadeDefaultThenDisabledAndAnotherIsRemovedAfterConfirming() {
        val key = server.createAccount("methods@example.com", "x")
        // The test starts with the card active and the second method inactive.
        val (card, paypal) = seedMethods(key, "Visa" to true, "PayPal" to false)
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", key)
        // No intent is passed here, so Robolectric builds a default one for the activity class.
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        waitFor(activity) { text(activity, "PayPal account") != null }

        switchOf(activity, "PayPal account").performClick()
        waitFor(activity) { paypal.active && text(activity, "PayPal account") != null }
        // Making the second method default turns the card off, so only one method is active.
        assertEquals(listOf(false, true), listOf(card.active, paypal.active))

        // Waiting for the switch to show checked makes the next click turn it off rather than on
        // again.
        waitFor(activity) { switchOf(activity, "PayPal account").isChecked }
        switchOf(activity, "PayPal account").performClick()
        waitFor(activity) { !paypal.active }
        assertEquals(listOf(false, false), listOf(card.active, paypal.active))

        waitFor(activity) { text(activity, "Visa account") != null }
        // Tapping the row itself, not its switch, asks for removal through a confirmation dialog.
        row(activity, "Visa account").performClick()
        waitFor(activity) { currentFragment(activity) is RemovePaymentConfirmDialog }
        val dialog = app.databinding.TripleTextBinding.bind((currentFragment(activity) as RemovePaymentConfirmDialog).requireView())
        // Clicking the title text confirms the removal, as the server's method count afterwards
        // shows.
        dialog.titleText.performClick()
        waitFor(activity) { server.account(key)!!.billing.paymentMethods.size == 1 }
        // Only the method that was not removed is left.
        assertEquals(listOf(paypal.id), server.account(key)!!.billing.paymentMethods.map { it.id })
    }

    @Test
    fun turningOnTheFirstMethodPicksAPlanThatOnlyBecomesPendingAndLeavingGoesHome() {
        val key = server.createAccount("plan@example.com", "x")
        // The only method is inactive, so turning it on requires choosing a plan first.
        val (paypal) = seedMethods(key, "PayPal" to false)
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", key)
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        waitFor(activity) { text(activity, "PayPal account") != null }

        switchOf(activity, "PayPal account").performClick()
        waitFor(activity) { currentFragment(activity) is SubscriptionSelectFragment && text(activity, activity.getString(R.string.subscription_monthly_title)) != null }
        val select = app.databinding.ScrollTwoButtonBinding.bind(currentFragment(activity).requireView())
        // The confirm button stays disabled until a plan is picked.
        assertFalse(select.secondButton.isEnabled)
        var plan = text(activity, activity.getString(R.string.subscription_monthly_title))!!
        // The title TextView has no click listener of its own, so the loop climbs to the nearest
        // ancestor that has one, the plan item.
        while (!plan.hasOnClickListeners()) plan = plan.parent as View
        plan.performClick()
        waitFor(activity) { select.secondButton.isEnabled }
        select.secondButton.performClick()
        waitFor(activity) { server.account(key)!!.billing.pendingSubscriptionPlan != null }

        // The picked plan is only pending: no active plan is set, and the method stays inactive.
        assertEquals("subscription_plan_2", server.account(key)!!.billing.pendingSubscriptionPlan)
        assertNull(server.account(key)!!.billing.subscriptionPlan)
        assertFalse(paypal.active)

        // The server's answer to the plan change, not only the server's state, must reach the app before leaving.
        waitFor(activity) { currentFragment(activity) is PaymentOverviewFragment && activity.viewModel.updateDashboardActivity }
        // The first ImageButton inside the toolbar is pressed to leave, which is expected to start
        // the driver dashboard.
        views(activity.window.decorView).filterIsInstance<androidx.appcompat.widget.Toolbar>().first()
            .let { toolbar -> views(toolbar).first { it is android.widget.ImageButton } }.performClick()
        var home: Intent? = null
        waitFor(activity) { home = shadowOf(activity).nextStartedActivity; home != null }
        assertEquals(com.cyvavan.app.features.dashboard.demo.driver.DemoDriverActivity::class.java.name, home!!.component!!.className)
    }

    @Test
    fun anErrorThatArrivesWhileThePlanListCoversTheOverviewLeavesTheScreenOpen() {
        val key = server.createAccount("covered@example.com", "x")
        seedMethods(key, "PayPal" to false)
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", key)
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        waitFor(activity) { text(activity, "PayPal account") != null }

        switchOf(activity, "PayPal account").performClick()
        waitFor(activity) { currentFragment(activity) is SubscriptionSelectFragment }
        // The error is pushed straight into the view model while the plan list is the top
        // fragment.
        activity.viewModel.processError(IllegalStateException("Card declined"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentFragment(activity) is SubscriptionSelectFragment)
        // After the error, the plan list stays on top and the activity does not finish.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCancelledDropInShowsNothingAndANonceTheServerRefusesShowsItsMessage() {
        val (key, activity) = open("refused@example.com")
        waitFor(activity) { addButton(activity) != null }

        addButton(activity)!!.performClick()
        var launched: Intent? = null
        waitFor(activity) { launched = shadowOf(activity).nextStartedActivityForResult?.intent; launched != null }
        shadowOf(activity).receiveResult(launched, Activity.RESULT_CANCELED, null)
        // A fixed five rounds are used instead of waitFor, because the check is that something
        // does not appear.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertNull(text(activity, activity.getString(R.string.error_unknown_message)))

        addButton(activity)!!.performClick()
        waitFor(activity) { launched = shadowOf(activity).nextStartedActivityForResult?.intent; launched != null }
        // This nonce was never seeded, so the server refuses it, and its refusal text is expected
        // on screen.
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK,
            Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, dropInResultFor("never-seeded")))
        waitFor(activity) { text(activity, "Unknown payment method nonce") != null }

        assertTrue(text(activity, "Unknown payment method nonce") != null)
        // No method was stored for the refused nonce.
        assertTrue(server.account(key)!!.billing.paymentMethods.isEmpty())
    }
}
