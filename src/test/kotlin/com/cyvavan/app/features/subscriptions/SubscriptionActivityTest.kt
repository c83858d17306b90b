/*
 * Tests the subscription plans screen against a StubServer whose plan list is seeded once for the
 * class with a trial plan and two paid plans. open stores an API key, marks the trial as not
 * started and launches the screen through SubscriptionActivity.open from a host activity, building
 * it from the intent that call started. The checks look for shown TextViews with an exact text
 * anywhere in the view tree.
 */
package com.cyvavan.app.features.subscriptions

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.settle
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.StubServer
import stub.SubscriptionPlan

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {

    /** The screen that opens this one (an app context may not start activities without a new task). */
    private val host by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer().startForApp()
            // The trial plan is seeded so the test can check that it is left out of the list.
            server.subscriptionPlans += SubscriptionPlan("trial", 0.0, 0.0, "EUR", 1)
            server.subscriptionPlans += SubscriptionPlan("subscription_plan_2", 10.0, 12.1, "EUR", 1)
            server.subscriptionPlans += SubscriptionPlan("subscription_plan_1", 50.0, 60.5, "EUR", 6)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches only TextViews that are shown and whose text equals value exactly; returns null when
     * none matches.
     */
    private fun text(activity: Activity, value: String): View? =
        views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == value && it.isShown }

    private fun open(apiKey: String): Activity {
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", apiKey)
        // The trial not being started is the state behind the notice asserted in the first test.
        App.instance.userPreferencesComponent.userPreferences().setTrialStarted(false)
        SubscriptionActivity.open(host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) = settle(condition)

    @Test
    fun plansWithoutTheTrialAreListedUnderTheTrialNotStartedNoticeAndCannotBeChanged() {
        val activity = open(server.createAccount("plans@example.com", "x"))
        val monthly = activity.getString(R.string.subscription_monthly_title)
        waitFor { text(activity, monthly) != null }

        assertNotNull(text(activity, activity.getString(R.string.subscription_notice_trial_not_started)))
        assertNotNull(text(activity, activity.getString(R.string.subscription_six_month_title)))
        assertNull(text(activity, activity.getString(R.string.subscription_trial_title)))
        var row = text(activity, monthly)!!
        // Climbs from the title to the ancestor that holds the click listener, which stands for
        // the whole plan row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Choosing a plan here is expected to bring up the message that it can't be changed.
        waitFor { text(activity, activity.getString(R.string.subscription_cant_be_changed_message)) != null }
        assertNotNull(text(activity, activity.getString(R.string.subscription_cant_be_changed_message)))
    }

    @Test
    fun aRefusedListShowsTheErrorAndClosesTheScreen() {
        // The stub does not know this key, so loading the plans fails.
        val activity = open("no-such-key")
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // The check covers only that some toast text is shown, not its wording.
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrEmpty())
    }
}
