/*
 * Opens the blocked, trial-expired and trial-blocked screens for different roles, checks which
 * controls each shows, and logs out from each. loggedIn leaves a session in the preferences and a
 * push token on the stub server. assertLogsOut runs a screen's logout action and checks the opened
 * login screen, the cleared key and the kept language. It then polls until the server's session
 * has ended and the token is gone.
 */
package com.cyvavan.app.features.blocked

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.info.InfoActivity
import com.cyvavan.app.features.trialblocked.TrialBlockedActivity
import com.cyvavan.app.features.trialexpired.TrialExpiredActivity
import com.cyvavan.app.ui.login.LoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stub.StubServer

/** The blocked, trial-expired and trial-blocked screens, and the logout they all offer. */
@RunWith(RobolectricTestRunner::class)
class BlockedActivityTest {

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

    /**
     * Getter, so each use reads the app's preferences anew.
     */
    private val prefs get() = App.instance.userPreferencesComponent.userPreferences()

    /** Stores a session as login leaves it: the key, the role and a push token the server keeps. */
    private fun loggedIn(role: String): String {
        // A fresh account per call keeps sessions apart on the shared server.
        val key = server.createAccount("u${System.nanoTime()}@example.com", "pw")
        prefs.saveString("apiKey", key)
        prefs.setRoleName(role)
        // The token is named after the key, so each test checks only its own.
        prefs.setPushToken("push-$key")
        server.tokens["push-$key"] = "device"
        return key
    }

    /**
     * setup runs create through resume, so views are attached and isShown reflects their
     * visibility.
     */
    private fun <T : Activity> show(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** Checks that [logout] ended the session on the server and on the device, and opened login. */
    private fun assertLogsOut(key: String, activity: Activity, logout: () -> Unit) {
        // Set before logout to show that the language survives it while the key does not.
        prefs.setLanguage("lt")
        logout()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Login clears the task, so back cannot return to the gate screen.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(prefs.hasApiKey())
        assertEquals("lt", prefs.getLanguage().code)
        // Waits up to 1200 × 50 ms for the server to end the session and drop the token.
        repeat(1200) { if (server.account(key)!!.loggedIn || "push-$key" in server.pushTokens) Thread.sleep(50) }
        assertFalse(server.account(key)!!.loggedIn)
        assertFalse("push-$key" in server.pushTokens)
    }

    @Test
    fun blockedScreenShowsSupportToAdminsOnlyAndLogsOut() {
        val key = loggedIn("admin")
        val admin = show(BlockedActivity::class.java)
        // Admins see the support label.
        assertTrue(admin.findViewById<View>(R.id.labelText).isShown)

        prefs.setRoleName("driver")
        // Drivers do not.
        assertFalse(show(BlockedActivity::class.java).findViewById<View>(R.id.labelText).isShown)

        assertLogsOut(key, admin) { admin.findViewById<View>(R.id.actionIcon).performClick() }
    }

    @Test
    fun trialExpiredScreenOffersTheWebLoginToAdminsOnlyAndLogsOut() {
        val key = loggedIn("user")
        // A plain user is not offered the web login button.
        assertFalse(show(TrialExpiredActivity::class.java).findViewById<View>(R.id.button).isShown)

        prefs.setRoleName("admin")
        val admin = show(TrialExpiredActivity::class.java)
        admin.findViewById<View>(R.id.button).performClick()
        // For an admin the button opens a view intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(admin).nextStartedActivity.action)

        assertLogsOut(key, admin) { admin.findViewById<View>(R.id.iconView).performClick() }
    }

    @Test
    fun trialBlockedScreenLeadsToPaymentOrLogsOut() {
        val key = loggedIn("driver")
        prefs.setSubscriptionExpired(true)
        val activity = show(TrialBlockedActivity::class.java)
        activity.findViewById<View>(R.id.button).performClick()
        assertEquals(InfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // This screen's logout is an options-menu item, invoked directly with a fake item.
        assertLogsOut(key, activity) { activity.onOptionsItemSelected(RoboMenuItem(R.id.icon_btn)) }
        // Runs work the logout left on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
