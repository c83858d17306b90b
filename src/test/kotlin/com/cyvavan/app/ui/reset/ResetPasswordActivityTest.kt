/*
 * Tests the password reset screen against a StubServer shared by the class. A valid email reaches
 * the server and leads to a success screen whose button returns to login, while a blank or
 * malformed email sends nothing. The request runs off the main thread, so the first test polls for
 * the started activity.
 */
package com.cyvavan.app.ui.reset

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyvavan.app.R
import com.cyvavan.app.ui.login.LoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {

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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun resetRequestReachesTheServerAndTheSuccessScreenLeadsToLogin() {
        val key = server.createAccount("forgot@example.com", "pw")
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // Spaces around the address are left in to show it still matches the account.
        activity.findViewById<EditText>(R.id.emailInput).setText(" forgot@example.com ")
        activity.findViewById<View>(R.id.submitButton).performClick()
        var next: Intent? = null
        // Polls up to 1200 times at 50 ms. nextStartedActivity removes what it returns, so polling
        // stops once next is set.
        repeat(1200) { if (next == null) { idle(); next = shadowOf(activity).nextStartedActivity; Thread.sleep(50) } }
        assertEquals(ResetPasswordSuccessActivity::class.java.name, next?.component?.className)
        assertEquals(1, server.account(key)!!.passwordResetRequests)

        val success = Robolectric.buildActivity(ResetPasswordSuccessActivity::class.java, next).setup().get()
        success.findViewById<View>(R.id.button).performClick()
        val login = shadowOf(success).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // An exact match, so the intent carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
    }

    @Test
    fun blankOrInvalidEmailSendsNothing() {
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.emailInput)
        input.setText("   ")
        assertFalse(activity.findViewById<View>(R.id.submitButton).isEnabled)
        input.setText("no-at-sign")
        activity.findViewById<View>(R.id.submitButton).performClick()
        idle()
        assertEquals(activity.getString(R.string.email_error), activity.findViewById<TextView>(R.id.resetPasswordHint).text.toString())
        // The pause and the second idle leave time for any request to come back before checking
        // that nothing was started.
        Thread.sleep(300)
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
