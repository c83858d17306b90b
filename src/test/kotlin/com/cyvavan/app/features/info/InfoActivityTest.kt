/*
 * Checks the distributor contacts on the information screen against a stub server whose contact
 * table each test sets. Screens are opened through InfoActivity.open from a host activity, so the
 * tested intent is the one the app builds. Taps on the mail and phone buttons are checked through
 * the intents they launch, unwrapped from EXTRA_INTENT.
 */
package com.cyvavan.app.features.info

import android.content.Intent
import app.preferences.UserPreferences.AccountType
import app.preferences.UserPreferences.UserRole
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.all
import com.cyvavan.app.features.button
import com.cyvavan.app.features.settle
import com.cyvavan.app.features.signIn
import com.cyvavan.app.features.texts
import com.cyvavan.app.features.info.model.InfoKind
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.DistributorContacts
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer().startForApp() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private val app = App.instance

    /** Opens the screen with the intent that InfoActivity.open builds. */
    private fun open(kind: InfoKind): InfoActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InfoActivity.open(host, kind)
        // The started intent is captured from the host and replayed, so its extras are exactly
        // what open() put there.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * The launched intent carries the real one in EXTRA_INTENT, as a chooser intent does, and !!
     * fails the test if it is missing.
     */
    private fun Intent.inner() = getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    @Test
    fun registerInfoShowsTheDistributorContactsAndOpensMailAndDial() {
        // Contacts stored under this key are what the register screen shows: id 1, a phone number
        // and a mail address.
        server.contacts["com.example.app"] = DistributorContacts(1, "+37060000001", "dealer@example.com")
        signIn(server, AccountType.PRIVATE, UserRole.DRIVER)
        val activity = open(InfoKind.WL_REGISTER)
        val screen = activity.window.decorView
        assertTrue(screen.texts().containsAll(listOf(app.getString(R.string.wl_store_receipt), "dealer@example.com", "+37060000001")))

        screen.button("dealer@example.com").performClick()
        assertEquals("mailto:dealer@example.com", shadowOf(activity).nextStartedActivity.inner().dataString)
        screen.button("+37060000001").performClick()
        val dial = shadowOf(activity).nextStartedActivity.inner()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The leading + of the phone number appears as %2B in the tel URI.
        assertEquals("tel:%2B37060000001", dial.dataString)
    }

    @Test
    fun withoutContactsTheSupportMailShowsAndThePhoneIsHidden() {
        // With no contacts at all, the screen falls back to the support mail.
        server.contacts.clear()
        signIn(server, AccountType.PRIVATE, UserRole.DRIVER)
        val screen = open(InfoKind.INFO).window.decorView
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf(app.getString(R.string.dealer_verification_heading), "support@company.example")))
        assertTrue(texts.contains(app.getString(R.string.format_dealer_code, app.getString(R.string.app_name))))
        // Only one button is visible, the mail one, because the phone button is hidden.
        assertEquals(1, screen.all().filterIsInstance<android.widget.Button>().count { it.isShown })
    }
}
