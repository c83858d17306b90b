/*
 * Fills the change-password form through its hinted fields and checks both the server account and
 * the screen. settle runs the main looper until the server's reply has been applied, so each test
 * waits on the changed password, the success text or a field error. The button stays disabled
 * until the form is complete and the new passwords match. A server error is shown under the field
 * it concerns.
 */
package com.cyvavan.app.features.changepassword

import android.content.Intent
import app.preferences.UserPreferences.AccountType
import app.preferences.UserPreferences.UserRole
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.button
import com.cyvavan.app.features.field
import com.cyvavan.app.features.settle
import com.cyvavan.app.features.signIn
import com.cyvavan.app.features.texts
import com.cyvavan.app.features.type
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
import org.robolectric.annotation.Config
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ChangePasswordActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer().startForApp() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private val app = App.instance
    /**
     * Returns the decor view, so lookups by hint and text cover the whole window.
     */
    private fun open() = Robolectric.buildActivity(ChangePasswordActivity::class.java, Intent(app, ChangePasswordActivity::class.java))
        .setup().get().window.decorView.also { settle() }

    /**
     * Each type call settles, so the form reacts before the next field is filled.
     */
    private fun android.view.View.fill(old: String, new: String, repeat: String) {
        type(app.getString(R.string.current_password), old)
        type(app.getString(R.string.new_password), new)
        type(app.getString(R.string.confirm_new_password_hint), repeat)
    }

    @Test
    fun newPasswordIsSavedAndConfirmed() {
        // Sign-in stores the key the screen uses, with secret1 as the old password.
        val key = signIn(server, AccountType.PRIVATE, UserRole.DRIVER, password = "secret1")
        val screen = open()
        screen.fill("secret1", "better22", "better22")
        screen.button(app.getString(R.string.change_password_button_title)).performClick()
        // Waits for both the server change and the success message.
        settle { server.account(key)!!.password == "better22" && app.getString(R.string.message_successful_password) in screen.texts() }

        assertEquals("better22", server.account(key)!!.password)
        assertTrue(app.getString(R.string.message_successful_password) in screen.texts())
    }

    @Test
    fun buttonWaitsForMatchingPasswordsAndServerErrorsGoUnderTheirField() {
        val key = signIn(server, AccountType.BUSINESS, UserRole.ADMIN, password = "secret1")
        val screen = open()
        val button = screen.button(app.getString(R.string.change_password_button_title))
        // With an empty form the button is disabled.
        assertFalse(button.isEnabled)
        screen.fill("wrong", "better22", "better2")
        // The new and repeated passwords differ, so it stays disabled.
        assertFalse(screen.button(app.getString(R.string.change_password_button_title)).isEnabled)

        // The passwords match now, but the current password is still wrong.
        screen.type(app.getString(R.string.confirm_new_password_hint), "better22")
        screen.button(app.getString(R.string.change_password_button_title)).performClick()
        settle { screen.field(app.getString(R.string.current_password)).error != null }

        // The server's message appears under the current-password field only, and the stored
        // password is unchanged.
        assertEquals("The current password is wrong", screen.field(app.getString(R.string.current_password)).error)
        assertNull(screen.field(app.getString(R.string.new_password)).error)
        assertEquals("secret1", server.account(key)!!.password)
    }
}
