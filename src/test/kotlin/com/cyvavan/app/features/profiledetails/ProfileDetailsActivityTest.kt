/*
 * Tests the profile details screen, which loads the signed-in account's data from a StubServer,
 * lets the user edit labelled fields and shows a saved message. open launches the activity with an
 * explicit intent and returns its decor view. Every check then finds fields, buttons and texts by
 * their visible label through the shared helpers. Each test waits with settle for the server round
 * trip before asserting on the screen, the stub's account and the preferences.
 */
package com.cyvavan.app.features.profiledetails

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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.PersonData
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ProfileDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer().startForApp() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private val app = App.instance
    private fun open() = Robolectric.buildActivity(ProfileDetailsActivity::class.java, Intent(app, ProfileDetailsActivity::class.java))
        .setup().get().window.decorView
    /**
     * This is the text shown after a successful save; waiting for it is how the tests know the
     * save has completed.
     */
    private val saved get() = app.getString(R.string.changes_saved)

    @Test
    fun privateUserEditsPersonDataAndItIsSaved() {
        val key = signIn(server, AccountType.PRIVATE, UserRole.DRIVER)
        // Seeding before open makes the loaded form predictable; the person data keeps the
        // account's own email.
        server.seed(key) { personData = PersonData("Ona Test", "Main st 1", email, "LT", "+37060000000") }
        val screen = open()
        settle { screen.field(app.getString(R.string.full_name)).editText!!.text.toString() == "Ona Test" }
        assertEquals("Main st 1", screen.field(app.getString(R.string.address)).editText!!.text.toString())
        // The stored country code "LT" is expected to appear as its country name.
        assertTrue("Lithuania" in screen.texts())

        screen.type(app.getString(R.string.full_name), "Ona Other")
        screen.type(app.getString(R.string.address), "Side st 2")
        screen.button(app.getString(R.string.save_changes)).performClick()
        settle { saved in screen.texts() }

        assertTrue(saved in screen.texts())
        // Only the name and address change; email, country and phone must come through the save as
        // seeded.
        assertEquals(PersonData("Ona Other", "Side st 2", server.account(key)!!.email, "LT", "+37060000000"), server.account(key)!!.personData)
        // A successful save also updates the username kept in preferences.
        assertEquals("Ona Other", prefs().getUsername())
    }

    @Test
    fun serverFieldErrorsShowUnderTheVisibleFieldAndClearOnSuccess() {
        signIn(server, AccountType.PRIVATE, UserRole.DRIVER)
        val private = open()
        settle { private.field(app.getString(R.string.full_name)).editText!!.text.isNotEmpty() }
        // Clearing the name is expected to make the save fail, with an error shown under that
        // field.
        private.type(app.getString(R.string.full_name), "")
        private.button(app.getString(R.string.save_changes)).performClick()
        settle { private.field(app.getString(R.string.full_name)).error != null }
        assertEquals("Enter a name", private.field(app.getString(R.string.full_name)).error)

        val key = signIn(server, AccountType.BUSINESS, UserRole.USER)
        // The second business account exists only to own an email that the first account then
        // tries to take.
        val taken = server.account(signIn(server, AccountType.BUSINESS, UserRole.USER))!!.email
        // Points the preferences back at key and its email, so after the second signIn the screen
        // edits the first account.
        prefs().apply { saveString("apiKey", key); setEmail(server.account(key)!!.email) }
        val company = open()
        settle()
        company.type(app.getString(R.string.email), taken)
        company.button(app.getString(R.string.save_changes)).performClick()
        settle { company.field(app.getString(R.string.email)).error != null }
        assertEquals("This email is already used", company.field(app.getString(R.string.email)).error)
        // The refused change leaves the email in preferences unchanged.
        assertEquals(server.account(key)!!.email, prefs().getEmail())

        company.type(app.getString(R.string.email), "fresh@example.com")
        company.button(app.getString(R.string.save_changes)).performClick()
        settle { saved in company.texts() }
        // A successful save clears the earlier field error and updates both the server and the
        // preferences.
        assertNull(company.field(app.getString(R.string.email)).error)
        assertEquals("fresh@example.com", server.account(key)!!.email)
        assertEquals("fresh@example.com", prefs().getEmail())
    }
}
