/*
 * Checks the order in which PaymentsRouter decides where the payment flow starts. It uses the
 * app's real preferences and a host activity whose launches are read back after each call.
 */
package com.cyvavan.app.features.payments

import com.cyvavan.app.App
import com.cyvavan.app.features.info.InfoActivity
import com.cyvavan.app.features.payments.privatepayments.ui.PaymentsActivity
import com.cyvavan.app.features.persondata.PersonDataActivity
import com.cyvavan.app.features.subscriptions.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentsRouterTest {

    /** The screen that opens this one (an app context may not start activities without a new task). */
    private val host by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    @Test
    fun expiryWinsThenAnUnstartedTrialThenMissingPersonDataBeforePaymentsOpen() {
        // The helper sets all three flags before each call, so no case inherits state from the one
        // before it.
        val prefs = App.instance.userPreferencesComponent.userPreferences()
        val router = PaymentsRouter(prefs)
        fun opened(expired: Boolean, trialStarted: Boolean, personData: Boolean): String? {
            prefs.setSubscriptionExpired(expired)
            prefs.setTrialStarted(trialStarted)
            prefs.setHasPersonalData(personData)
            router.startPaymentFlow(host)
            // nextStartedActivity also removes the launch, so each case sees only its own, and
            // null means nothing was started.
            return shadowOf(host).nextStartedActivity?.component?.className
        }

        // An expired subscription wins even when the trial and the person data are both set.
        assertEquals(InfoActivity::class.java.name, opened(expired = true, trialStarted = true, personData = true))
        // When no trial has started, the subscription screen comes before any person data check.
        assertEquals(SubscriptionActivity::class.java.name, opened(expired = false, trialStarted = false, personData = true))
        assertEquals(PersonDataActivity::class.java.name, opened(expired = false, trialStarted = true, personData = false))
        assertEquals(PaymentsActivity::class.java.name, opened(expired = false, trialStarted = true, personData = true))
        // With no activity nothing is started, so the host's queue stays empty after the previous
        // case consumed its launch.
        router.startPaymentFlow(null)
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }
}
