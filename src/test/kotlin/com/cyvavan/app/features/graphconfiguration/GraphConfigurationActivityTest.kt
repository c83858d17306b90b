/*
 * Exercises the night interval and violation margin settings screen against a stub server seeded
 * per account. The first test loads a seeded configuration and changes the start time through the
 * time picker, the margin through its field and one flag through a checkbox. It then saves and
 * compares the whole stored configuration. The second test checks that a refused save and a
 * refused load each end with an error toast and the screen finishing.
 */
package com.cyvavan.app.features.graphconfiguration

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.CheckBox
import app.preferences.UserPreferences.AccountType
import app.preferences.UserPreferences.UserRole
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.all
import com.cyvavan.app.features.button
import com.cyvavan.app.features.field
import com.cyvavan.app.features.prefs
import com.cyvavan.app.features.settle
import com.cyvavan.app.features.signIn
import com.cyvavan.app.features.type
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.GraphConfiguration
import stub.StubServer

/**
 * Runs on Robolectric with a simulated screen 400dp wide and 2000dp high.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class GraphConfigurationActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer().startForApp() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private val app = App.instance
    private fun open() = Robolectric.buildActivity(GraphConfigurationActivity::class.java, Intent(app, GraphConfigurationActivity::class.java)).setup().get()

    @Test
    fun loadedConfigurationIsEditedAndSent() {
        val key = signIn(server, AccountType.BUSINESS, UserRole.ADMIN)
        // Positional values are start 22:00, end 06:00, margin 5 and four flags all true, and the
        // final assertion differs from this only in the start, the margin and the second flag.
        server.seed(key) { graphConfiguration = GraphConfiguration("22:00", "06:00", 5, true, true, true, true) }
        val screen = open().window.decorView
        val start = app.getString(R.string.night_interval_start)
        // runCatching turns a field that is not laid out yet, or that has no EditText, into false,
        // so the wait keeps polling instead of failing.
        settle { runCatching { screen.field(start).editText!!.text.toString() == "22:00" }.getOrDefault(false) }

        // Tapping the start field opens a TimePickerDialog, and setting 21:05 and pressing its
        // positive button writes "21:05" back into the field.
        screen.field(start).editText!!.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(21, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        screen.type(app.getString(R.string.violation_margin_in_minutes), "15")
        // Toggles the card shift checkbox, which in the saved configuration is the second flag,
        // going from true to false.
        screen.all().filterIsInstance<CheckBox>().first { it.text == app.getString(R.string.card_shift) }.performClick()
        settle()
        screen.button(app.getString(R.string.update_graph_configuration)).performClick()
        // A margin of 15 on the server shows that the save request has arrived.
        settle { server.account(key)!!.graphConfiguration.violationMargin == 15 }

        assertEquals(GraphConfiguration("21:05", "06:00", 15, true, false, true, true), server.account(key)!!.graphConfiguration)
        assertEquals("21:05", screen.field(start).editText!!.text.toString())
    }

    @Test
    fun refusedSaveOrLoadShowsTheErrorAndCloses() {
        val key = signIn(server, AccountType.BUSINESS, UserRole.ADMIN)
        // Only the night end is given, as 4:00, and everything else takes the stub's defaults;
        // this configuration loads, but its save is expected to be refused.
        server.seed(key) { graphConfiguration = GraphConfiguration(nightEnd = "4:00") }
        val activity = open()
        // button() throws until the button exists, so waiting on isSuccess waits for the form to
        // load.
        settle { runCatching { activity.window.decorView.button(app.getString(R.string.update_graph_configuration)) }.isSuccess }
        activity.window.decorView.button(app.getString(R.string.update_graph_configuration)).performClick()
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("Unknown error occurred", ShadowToast.getTextOfLatestToast())

        // The toast is reset so that the one checked next must come from the second screen, not
        // the first.
        ShadowToast.reset()
        // An API key the server does not accept makes the load itself fail, so this screen
        // finishes without any tap.
        prefs().saveString("apiKey", "not-a-key")
        val refused = open()
        settle { refused.isFinishing }
        assertTrue(refused.isFinishing)
        assertEquals("Unknown error occurred", ShadowToast.getTextOfLatestToast())
    }
}
