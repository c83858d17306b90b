/*
 * Tests DailyScheduleActivity, opened with a week as the weekly schedule passes it, against a
 * StubServer seeded with the same week for driver 5. Tapping the idle day's row starts
 * DayTypeEditorActivity for a result. The test drives the editor's radio layout and checks the day
 * type stored on the server. Because separately built activities are not linked, the test hands
 * the editor's result back by hand, then checks the result the daily screen returns when backed
 * out. The second test shows that a working-day row starts nothing and that cancelling the editor
 * leaves the server's day as it was.
 */
package com.cyvavan.app.ui.wtd.daily

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RadioSettingsBinding
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.models.wtd.WTDDay
import com.cyvavan.app.models.wtd.WTDWeek
import com.cyvavan.app.ui.violation.ui.driver.texts
import com.cyvavan.app.ui.violation.ui.driver.waitFor
import com.cyvavan.app.ui.wtd.daily.editor.DayTypeEditorActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class DailyScheduleActivityTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().startForApp() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * A working day of 30,600 s (8.5 h) and an idle day of 0. The range runs from 1,765,670,400 to
     * 1,766,275,199, which is 604,799 s: a week less one second. Each call builds a new object, so
     * the server's copy and the intent's copy are separate.
     */
    private fun week() = WTDWeek(listOf(WTDDay("workingDay", 1, "2026-12-14", 30600), WTDDay("idleDay", 2, "2026-12-15", 0)),
        0, 0, 30600, 1_765_670_400, 1_766_275_199)

    private fun open(week: WTDWeek): Activity {
        // The intent as the weekly schedule builds it for a tapped week.
        val intent = Intent(App.instance, DailyScheduleActivity::class.java)
            .putExtra("submitted_title", "Week of 14 Dec")
            .putExtra("submitted_item", week)
            .putExtra("submitted_item_position", 3)
            .putExtra("driver_id", 5L)
        return Robolectric.buildActivity(DailyScheduleActivity::class.java, intent).setup().get()
    }

    /**
     * Without a measure and layout the RecyclerView may have no view holders, so
     * findViewHolderForAdapterPosition gives null and !! throws. A measure spec of 0 is
     * UNSPECIFIED with size 0, and the 1000 × 3000 layout leaves room for both rows.
     */
    private fun row(activity: Activity, index: Int): View {
        val list = firstList(activity.window.decorView)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Depth-first, returning the first RecyclerView found; null if the tree has none.
     */
    private fun firstList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstList(g.getChildAt(it)) } }

    @Test
    fun anIdleDayBecomesASickDayOnTheServerAndInTheWeek() {
        val apiKey = server.createAccount("wtd@example.com", "x")
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", apiKey)
        // The key 5L matches the "driver_id" extra, so the editor's change lands on this stored
        // week.
        server.seed(apiKey) { wtdWeeks[5L] = mutableListOf(week()) }
        val daily = open(week())
        waitFor { texts(daily.window.decorView).contains(daily.getString(R.string.idle_day)) }

        row(daily, 1).performClick()
        waitFor { shadowOf(daily).peekNextStartedActivityForResult() != null }
        val edit = shadowOf(daily).nextStartedActivityForResult
        // 22 is the request code the daily screen uses to start the editor.
        assertEquals(22, edit.requestCode)
        val editor = Robolectric.buildActivity(DayTypeEditorActivity::class.java, edit.intent).setup().get()
        // The first child of the content frame is the editor's root layout, which this binding
        // expects.
        val radios = RadioSettingsBinding.bind((editor.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        // For the idle day, the first radio button is expected to be checked before the test
        // changes it.
        waitFor { radios.radioButton.isChecked }
        radios.thirdRadioButton.performClick()
        // Together with the second test, this shows that subtitleText saves the choice and gives
        // RESULT_OK, while titleText cancels and leaves the server unchanged.
        radios.subtitleText.performClick()
        waitFor { editor.isFinishing }

        // Day 1 of the first stored week for driver 5 is now a sick day on the server.
        assertEquals("sickDay", server.account(apiKey)!!.wtdWeeks[5L]!![0].days[1].dayTypeId)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // Delivers the editor's result to the daily screen by hand, as if the editor had returned
        // it.
        shadowOf(daily).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        waitFor { texts(daily.window.decorView).contains(daily.getString(R.string.sick_day)) }
        assertTrue(texts(daily.window.decorView).contains(daily.getString(R.string.sick_day)))

        daily.onBackPressed()
        waitFor { daily.isFinishing }
        val result = shadowOf(daily).resultIntent
        // 3 is the "submitted_item_position" extra passed in, given back so the caller knows which
        // week changed.
        assertEquals(3, result.getIntExtra("edited_position", -1))
        val days = result.getParcelableArrayListExtra<WTDDay>("edited_item")!!
        // Day 1's 28,800 s is 8 hours, not the 30,600 s of the seeded working day.
        assertEquals(listOf("workingDay", "sickDay"), days.map { it.dayTypeId })
        // A sick day counts as a full working day.
        assertEquals(28800, days[1].workingTime)
    }

    @Test
    fun workingDaysAreNotEditableAndCancellingTheEditorKeepsTheDay() {
        val apiKey = server.createAccount("wtd-cancel@example.com", "x")
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", apiKey)
        server.seed(apiKey) { wtdWeeks[5L] = mutableListOf(week()) }
        val daily = open(week())
        waitFor { texts(daily.window.decorView).contains(daily.getString(R.string.idle_day)) }
        row(daily, 0).performClick()
        // A single drain is enough to run the click. After it, no activity may have been started
        // for a result.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(daily).peekNextStartedActivityForResult())

        row(daily, 1).performClick()
        waitFor { shadowOf(daily).peekNextStartedActivityForResult() != null }
        val editor = Robolectric.buildActivity(DayTypeEditorActivity::class.java, shadowOf(daily).nextStartedActivityForResult.intent).setup().get()
        val radios = RadioSettingsBinding.bind((editor.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        // Picking another radio and then cancelling must not reach the server: day 1 stays
        // "idleDay".
        radios.secondRadioButton.performClick()
        radios.titleText.performClick()
        waitFor { editor.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        assertEquals("idleDay", server.account(apiKey)!!.wtdWeeks[5L]!![0].days[1].dayTypeId)
    }
}
