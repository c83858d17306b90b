/*
 * Drives the personal-data screen end to end in Robolectric against a StubServer that the
 * companion starts once for the class and closes after it. Each test stores an API key and a false
 * personal-data flag, launches the screen through PersonDataActivity.open from a host activity,
 * and then types into the form found inside the first fragment's child fragments. After each step
 * that waits on the server, settle is given a condition, so the assertions read the form, the stub
 * account and the preferences only once that condition holds.
 */
package com.cyvavan.app.features.persondata

import app.databinding.PhoneLoginFormBinding
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import app.core.CountryList
import com.cyvavan.app.App
import com.cyvavan.app.features.payments.privatepayments.ui.PaymentsActivity
import com.cyvavan.app.features.settle
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.AccountStatus
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class PersonDataActivityTest {

    /** The screen that opens this one (an app context may not start activities without a new task). */
    private val host by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer().startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private val prefs get() = App.instance.userPreferencesComponent.userPreferences()

    /**
     * Reproduces the real launch: PersonDataActivity.open queues an intent on the host, and the
     * activity is built from that intent so its extras match the production path. The preferences
     * are written first so they are in place before setup runs.
     */
    private fun open(apiKey: String): PersonDataActivity {
        prefs.saveString("apiKey", apiKey)
        prefs.setHasPersonalData(false)
        PersonDataActivity.open(host)
        return Robolectric.buildActivity(PersonDataActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) = settle(condition)

    /**
     * Collects the root and every descendant depth first, parent before children, so first on the
     * result returns the outermost matching view.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The form's views while the form is shown. */
    private fun form(activity: PersonDataActivity): PhoneLoginFormBinding? =
        activity.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .firstOrNull { it is PersonDataFormFragment }?.view?.let { PhoneLoginFormBinding.bind(it) }

    /**
     * Idling the main looper after setText runs any tasks posted in reaction to the change before
     * the next step reads the form.
     */
    private fun type(field: EditText, text: String) {
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savedFormKeepsThePersonOnTheServerAndGoesOnToPayments() {
        // The returned key is both the API key the screen uses and the handle for reading the
        // account back. The username seeded here is what the name field must show before typing
        // starts.
        val key = server.createAccount("person@example.com", "x", AccountStatus(username = "Jonas Jonaitis"))
        // Under these preferences, with the subscription not expired and the trial started, the
        // test expects PaymentsActivity as the next screen.
        prefs.setSubscriptionExpired(false)
        prefs.setTrialStarted(true)
        val activity = open(key)
        waitFor { form(activity)!!.name.text.toString() == "Jonas Jonaitis" }

        type(form(activity)!!.address, "Gedimino 1, Vilnius")
        form(activity)!!.country.performClick()
        // Each country entry is a pair: first is the value the server stores and second is the
        // label shown in the picker, as the assertions below rely on.
        val first = CountryList.getCountries().first()
        waitFor { views(activity.window.decorView).any { it is TextView && it.text == first.second && it.isShown } }
        var row = views(activity.window.decorView).first { it is TextView && it.text == first.second && it.isShown }
        // The label's own TextView may not hold the click listener, so the loop climbs parents
        // until it reaches the view that does.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Safe calls let the wait keep polling while form returns null.
        waitFor { form(activity)?.country?.text?.toString() == first.second }
        type(form(activity)!!.phone, "61234567")
        waitFor { form(activity)!!.submitButton.isEnabled }
        form(activity)!!.submitButton.performClick()
        waitFor { activity.isFinishing }

        // The saved record is read from the stub, so the check covers what reached the server and
        // not just what the form shows.
        val saved = server.account(key)!!.personData!!
        assertEquals(listOf("Jonas Jonaitis", "Gedimino 1, Vilnius", first.first, "person@example.com"),
            listOf(saved.name, saved.address, saved.country, saved.email))
        // The stored phone must be the dial code for "LT" followed by the typed digits.
        assertEquals(CountryList.countryDialCode("LT") + "61234567", saved.phone_nr)
        assertTrue(prefs.hasPersonalData())
        assertEquals(PaymentsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRejectedSaveShowsTheFieldErrorAndAFailedLoadClosesAndIsReported() {
        val key = server.createAccount("bad-phone@example.com", "x")
        val activity = open(key)
        waitFor { form(activity)!!.contentContainer.isVisible }
        type(form(activity)!!.address, "Gedimino 1")
        // "12ab" contains letters; the test expects the save to be refused, with the message shown
        // under the phone field.
        type(form(activity)!!.phone, "12ab")
        waitFor { form(activity)!!.submitButton.isEnabled }
        form(activity)!!.submitButton.performClick()
        waitFor { form(activity)!!.phoneLayout.error != null }

        assertEquals("Enter a valid phone number", form(activity)!!.phoneLayout.error)
        assertFalse(activity.isFinishing)
        // Nothing is stored on the server and the flag stays false, so a refused save leaves no
        // partial state.
        assertNull(server.account(key)!!.personData)
        assertFalse(prefs.hasPersonalData())

        // Counting reports before the second launch keeps reports from earlier steps or tests out
        // of the check, because they all share one server.
        val reports = server.errorReports.size
        // The stub does not know this key, so loading fails; the test expects the screen to finish
        // and a new error report to arrive.
        val refused = open("refused-key")
        waitFor { refused.isFinishing && server.errorReports.size > reports }
        assertTrue(refused.isFinishing)
        assertTrue(server.errorReports.size > reports)
    }
}
