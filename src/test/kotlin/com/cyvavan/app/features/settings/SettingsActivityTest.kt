/*
 * Checks the settings screen against a StubServer after a signed-in start. The screen must show
 * the language row with the stored language's name, open the language and graph configuration
 * screens, and report RESULT_OK to its caller once a language result has come back.
 */
package com.cyvavan.app.features.settings

import android.app.Activity
import android.content.Intent
import app.preferences.UserPreferences.AccountType
import app.preferences.UserPreferences.UserRole
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.graphconfiguration.GraphConfigurationActivity
import com.cyvavan.app.features.language.LanguageActivity
import com.cyvavan.app.features.prefs
import com.cyvavan.app.features.settle
import com.cyvavan.app.features.signIn
import com.cyvavan.app.features.tap
import com.cyvavan.app.features.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer().startForApp() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private val app = App.instance

    @Test
    fun rowsShowTheLanguageAndLeadToTheirScreens() {
        signIn(server, AccountType.PRIVATE, UserRole.DRIVER)
        // The code "lt" is expected to appear as "Lietuvių" beside the language label.
        prefs().setLanguage("lt")
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup()
        val activity = controller.get()
        settle()
        assertTrue(activity.window.decorView.texts().containsAll(listOf(app.getString(R.string.settings_language), "Lietuvių")))

        activity.window.decorView.tap(app.getString(R.string.settings_language))
        // Language is started for a result; the captured request is needed later to answer it.
        val language = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, language.intent.component!!.className)
        activity.window.decorView.tap(app.getString(R.string.settings_graph_configuration))
        assertEquals(GraphConfigurationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The stored language is changed before RESULT_OK is delivered for the captured request.
        prefs().setLanguage("it")
        shadowOf(activity).receiveResult(language.intent, Activity.RESULT_OK, null)
        settle()
        // Leaving after a language result is expected to pass RESULT_OK back to the caller.
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
