/*
 * Covers picking a language on the language screen in three cases: with a signed-in account, with
 * no stored key, and with a key the stub server refuses. A successful pick stores the language
 * code locally, and also on the server when signed in, and finishes the screen with RESULT_OK. A
 * refused pick keeps the screen open and keeps the previous language.
 */
package com.cyvavan.app.features.language

import android.app.Activity
import android.content.Intent
import app.preferences.UserPreferences.AccountType
import app.preferences.UserPreferences.UserRole
import com.cyvavan.app.App
import com.cyvavan.app.features.prefs
import com.cyvavan.app.features.settle
import com.cyvavan.app.features.signIn
import com.cyvavan.app.features.tap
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
import org.robolectric.annotation.Config
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LanguageActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer().startForApp() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    /**
     * Each open waits on settle so that the language list is on screen before a tap.
     */
    private fun open() = Robolectric.buildActivity(LanguageActivity::class.java, Intent(App.instance, LanguageActivity::class.java)).setup().get()
        .also { settle() }

    @Test
    fun signedInUserPicksALanguageAndTheServerKeepsIt() {
        val key = signIn(server, AccountType.PRIVATE, UserRole.DRIVER)
        // Starting from en makes the switch to lt observable.
        prefs().setLanguage("en")
        val activity = open()
        activity.window.decorView.tap("Lietuvių")
        settle { activity.isFinishing }

        assertEquals("lt", server.account(key)!!.status.language)
        assertEquals("lt", prefs().getLanguage().code)
        assertTrue(activity.isFinishing)
        // The screen reports success to whatever started it through RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun signedOutChangesOnlyLocallyAndARefusedChangeKeepsTheLanguage() {
        signIn(server, AccountType.PRIVATE, UserRole.DRIVER)
        prefs().setLanguage("en")
        prefs().saveString("apiKey", "")
        val local = open()
        // Without a stored key, the pick is saved only locally, and the screen still finishes with
        // RESULT_OK.
        local.window.decorView.tap("Italiano")
        settle { local.isFinishing }
        assertEquals("it", prefs().getLanguage().code)
        assertEquals(Activity.RESULT_OK, shadowOf(local).resultCode)

        // The server refuses this key, so the change to Suomi must not be applied, and the
        // language stays at it from the previous step.
        prefs().saveString("apiKey", "not-a-key")
        val refused = open()
        refused.window.decorView.tap("Suomi")
        // A plain settle is used because the expected outcome is that the screen does not finish.
        settle()
        assertFalse(refused.isFinishing)
        assertEquals("it", prefs().getLanguage().code)
    }
}
