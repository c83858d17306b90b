/*
 * Drives the account deletion screen under Robolectric against one stub server shared by both
 * tests. Each test signs in through the shared helper, builds the activity, types a password into
 * the field found by its label and presses the delete button. It then checks the server's account
 * record, the next started activity and the stored API key. The second test also reopens the
 * screen as a business admin, where a contact mail is shown in place of the delete action.
 */
package com.cyvavan.app.features.deleteaccount

import android.content.Intent
import app.preferences.UserPreferences.AccountType
import app.preferences.UserPreferences.UserRole
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.button
import com.cyvavan.app.features.field
import com.cyvavan.app.features.prefs
import com.cyvavan.app.features.settle
import com.cyvavan.app.features.signIn
import com.cyvavan.app.features.texts
import com.cyvavan.app.features.type
import com.cyvavan.app.ui.login.LoginActivity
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
import org.robolectric.annotation.Config
import stub.StubServer

/**
 * Runs on Robolectric with a simulated screen 400dp wide and 1600dp high, set by the qualifiers
 * below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DeleteAccountActivityTest {
    companion object {
        /**
         * One server serves every test of the class: it is started before the first test and
         * closed after the last, and it is lateinit because JUnit assigns it in the static hook.
         */
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer().startForApp() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private val app = App.instance
    /**
     * setup() takes the activity through create, start and resume, and callers call get() for the
     * instance.
     */
    private fun open() = Robolectric.buildActivity(DeleteAccountActivity::class.java, Intent(app, DeleteAccountActivity::class.java)).setup()

    @Test
    fun driverWithTheRightPasswordIsDeletedAndSentToLogin() {
        val key = signIn(server, AccountType.PRIVATE, UserRole.DRIVER, password = "secret1")
        val activity = open().get()
        val screen = activity.window.decorView
        settle()
        screen.type(app.getString(R.string.current_password), "secret1")
        screen.button(app.getString(R.string.action_delete_my_account)).performClick()
        // peek leaves the launch queued, so the nextStartedActivity read below still finds the
        // login screen.
        settle { shadowOf(activity).peekNextStartedActivity() != null }

        assertNull(server.account(key))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Deletion also clears the locally stored API key, not only the server record.
        assertFalse(prefs().hasApiKey())
    }

    @Test
    fun wrongPasswordShowsUnderTheFieldAndCompanyAdminGetsTheMailCard() {
        val key = signIn(server, AccountType.PRIVATE, UserRole.DRIVER, password = "secret1")
        val screen = open().get().window.decorView
        settle()
        // Before any password is typed, the delete button is disabled.
        assertFalse(screen.button(app.getString(R.string.action_delete_my_account)).isEnabled)
        screen.type(app.getString(R.string.current_password), "nope")
        screen.button(app.getString(R.string.action_delete_my_account)).performClick()
        settle { screen.field(app.getString(R.string.current_password)).error != null }
        assertEquals("The password is wrong", screen.field(app.getString(R.string.current_password)).error)
        // A wrong password leaves the server account in place.
        assertNotNull(server.account(key))

        // A second sign-in in the same test switches to a business admin, for whom the screen
        // shows the contact mail and no delete button.
        signIn(server, AccountType.BUSINESS, UserRole.ADMIN)
        val admin = open().get()
        settle { "contact@company.example" in admin.window.decorView.texts() }
        assertTrue("contact@company.example" in admin.window.decorView.texts())
        assertTrue(admin.window.decorView.texts().none { it == app.getString(R.string.action_delete_my_account) })
    }
}
