/*
 * Exercises the registration confirmation screen opened from an e-mail link, against a StubServer
 * started once for the class. pending creates a logged-out account and registers a random hash for
 * it in the stub's confirmations map. open stores an API key and launches the activity with an
 * ACTION_VIEW intent that carries that hash. The tests then fill the password fields and check
 * where the screen goes: a completed registration, an error kept on the form, a closed screen for
 * a stale link, or a restart for a user who is already logged in.
 */
package com.cyvavan.app.features.register.confirm.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.SplashActivity
import com.cyvavan.app.features.register.completed.RegisterCompletedActivity
import com.cyvavan.app.features.settle
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowToast
import stub.AccountStatus
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class ConfirmRegisterActivityTest {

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

    /** The e-mail link: the hash is the third path segment. */
    private fun open(hash: String, apiKey: String = "") = run {
        // The API key is saved before launch; the last test passes a different value to reach the
        // logged-in branch.
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", apiKey)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/user/confirm/$hash"))
            .setClass(App.instance, ConfirmRegisterActivity::class.java)
        Robolectric.buildActivity(ConfirmRegisterActivity::class.java, link).setup().get()
    }

    private fun pending(email: String): String {
        // The username given here is what the screen later shows; the empty password is what
        // completing the registration replaces.
        val key = server.createAccount(email, "", AccountStatus(username = "Ona Onaite"))
        // The registration is only pending, so the account starts logged out.
        server.account(key)!!.loggedIn = false
        // A UUID with its dashes removed gives a 32-character hex hash. Mapping it to the key is
        // what makes the link valid for the stub.
        return java.util.UUID.randomUUID().toString().replace("-", "").also { server.confirmations[it] = key }
    }

    private fun waitFor(condition: () -> Boolean) = settle(condition)

    private fun typePasswords(activity: ConfirmRegisterActivity, first: String, second: String) {
        activity.findViewById<EditText>(R.id.passwordInput).setText(first)
        activity.findViewById<EditText>(R.id.confirmInput).setText(second)
        // Idling after both fields are set lets the screen react to the pair before the button
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theLinkShowsThePersonAndTheChosenPasswordCompletesTheRegistration() {
        val hash = pending("ona@example.com")
        val activity = open(hash)
        waitFor { activity.findViewById<EditText>(R.id.emailInput).text.isNotEmpty() }
        // The username is expected in the field with the phoneInput id.
        assertEquals("Ona Onaite", activity.findViewById<EditText>(R.id.phoneInput).text.toString())
        assertEquals("ona@example.com", activity.findViewById<EditText>(R.id.emailInput).text.toString())

        typePasswords(activity, "secret-1", "secret-2")
        // Different passwords keep the submit button disabled.
        assertFalse(activity.findViewById<android.view.View>(R.id.submitButton).isEnabled)
        typePasswords(activity, "secret-1", "secret-1")
        activity.findViewById<android.view.View>(R.id.submitButton).performClick()
        waitFor { activity.isFinishing }

        assertEquals(RegisterCompletedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The password chosen on the form is the one the stub stores for the account.
        assertEquals("secret-1", server.accountByEmail("ona@example.com")!!.password)
    }

    @Test
    fun aRefusedPasswordStaysOnTheFormAStaleLinkClosesAndALoggedInUserRestarts() {
        val hash = pending("used@example.com")
        val activity = open(hash)
        waitFor { activity.findViewById<EditText>(R.id.emailInput).text.isNotEmpty() }
        // Removing the hash after the form has loaded makes the submit itself the step that fails.
        server.confirmations.remove(hash)
        typePasswords(activity, "secret-1", "secret-1")
        activity.findViewById<android.view.View>(R.id.submitButton).performClick()
        waitFor { activity.findViewById<TextInputLayout>(R.id.passwordLayout).error != null }
        // The refusal is shown under both password fields while the screen stays open.
        assertEquals("This link is no longer valid", activity.findViewById<TextInputLayout>(R.id.passwordLayout).error)
        assertEquals("This link is no longer valid", activity.findViewById<TextInputLayout>(R.id.confirmLayout).error)
        assertFalse(activity.isFinishing)

        // Opening the same link again fails at load, which is expected to close the screen with
        // the general error toast.
        val stale = open(hash)
        waitFor { stale.isFinishing }
        assertTrue(stale.isFinishing)
        assertEquals(stale.getString(R.string.error_message_general), ShadowToast.getTextOfLatestToast())

        val loggedIn = open(pending("again@example.com"), apiKey = "some-key")
        // Only the main looper is idled here, with no wait on a condition, before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val restart = shadowOf(loggedIn).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // Both flags together clear the task, so the splash screen starts a fresh stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertEquals(loggedIn.getString(R.string.message_token_expired), ShadowToast.getTextOfLatestToast())
    }
}
