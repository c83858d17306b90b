/*
 * Shows a driver's weekly work-time list in WeeklyScheduleFragment against the stub server, and
 * follows it into the daily screen, the date filter and paging. Each test seeds weeks for driver
 * 42 under a fresh account and adds the fragment to a bare host activity through open. It then
 * waits on the main looper with idleUntil while replies arrive from the server. Edited days come
 * back as an activity result, and the tests then read both the row texts and the adapter's week
 * items to check week totals, 17-week totals and averages.
 */
package app.schedule

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.models.wtd.WTDDay
import com.cyvavan.app.models.wtd.WTDWeek
import com.cyvavan.app.ui.wtd.daily.DailyScheduleActivity
import app.ui.item.WeeklyScheduleWeekItem
import com.cyvavan.app.features.settle
import extensions.withArgs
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

/**
 * Empty host whose content view receives the fragment; it has no layout of its own.
 */
class ScheduleHostActivity : AppCompatActivity()

@RunWith(RobolectricTestRunner::class)
class WeeklyScheduleFragmentTest {

    companion object {
        /**
         * One server serves every test in the class, and each test makes its own account, so
         * seeded weeks do not mix.
         */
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
     * Seconds in a day; times in these tests are Unix seconds, with now taken once per test
     * instance.
     */
    private val day = 86_400L
    private val now = System.currentTimeMillis() / 1000

    /**
     * Delegates to settle, which idles the main looper every 100 ms until done holds and gives up
     * after about a minute.
     */
    private fun idleUntil(done: () -> Boolean) = settle(done)

    /**
     * Collects depth first the text of every TextView under v, shown or not; other leaf views add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Week k (1 = the latest) of the driver, 40 h of work, averaging 40 h over 17 weeks; seeded newest first. */
    private fun week(k: Int) = WTDWeek(listOf(WTDDay("workingDay", k * 10L, "day$k", 40 * 3600)), 40 * 3600, 17 * 40 * 3600, 40 * 3600,
        now - k * 7 * day, now - k * 7 * day + 6 * day)

    /**
     * Stores the account's key and a UTC time zone before the host is built, then adds the
     * fragment for driver 42 with commitNow, so its view exists when this returns.
     */
    private fun open(key: String): Pair<ScheduleHostActivity, WeeklyScheduleFragment> {
        val prefs = App.instance.userPreferencesComponent.userPreferences()
        prefs.saveString("apiKey", key)
        prefs.saveString("time_zone", "UTC")
        val activity = Robolectric.buildActivity(ScheduleHostActivity::class.java).setup().get()
        val fragment = WeeklyScheduleFragment().withArgs("driver_id" to 42L)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun driverSeesWeeksAndOpensOneInTheDailySchedule() {
        val key = server.createAccount("weeks@example.com", "x")
        // Three weeks, newest first; week(k) runs from k·7 days before now to six days after that,
        // so week(1) covers now−7 d to now−1 d.
        server.seed(key) { wtdWeeks[42] = (1..3).map { week(it) }.toMutableList() }
        val (activity, _) = open(key)
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        // childCount counts laid-out rows, so this waits until all three weeks are bound.
        idleUntil { list.childCount >= 3 }
        assertEquals(3, texts(list).count { it.startsWith("Working time 40 h 0 min") })

        // The middle of three rows is week(2) in either display order, which is what the extras
        // below expect.
        list.getChildAt(1).performClick()
        // Peeking leaves the intent queued until the next line takes it.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(DailyScheduleActivity::class.java.name, started.component!!.className)
        assertEquals(42L, started.getLongExtra("driver_id", 0))
        assertEquals(1, started.getIntExtra("submitted_item_position", -1))
        assertEquals(week(2), started.getParcelableExtra<WTDWeek>("submitted_item"))
    }

    @Test
    fun editedDaysUpdateTheWeekAndTheFilterPagesByWeeks() {
        val key = server.createAccount("weeks2@example.com", "x")
        // Nine weeks; a 17-week lookbehind matches the 17 × 40 h totals built by week().
        server.seed(key) { wtdWeeks[42] = (1..9).map { week(it) }.toMutableList(); wtdLookbehind = 17 }
        val (activity, fragment) = open(key)
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil { list.adapter!!.itemCount >= 3 }
        // Item count before filtering, compared with the filtered page at the end.
        val shown = list.adapter!!.itemCount

        list.getChildAt(1).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        // The replacement days add up to 10 h in place of the week's 40 h, a drop of 30 h.
        val edited = arrayListOf(WTDDay("sick", 30, "day3", 0), WTDDay("workingDay", 31, "day3b", 10 * 3600))
        // Delivers the edited days and their row as the daily screen's result.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("edited_item", edited).putExtra("edited_position", 1))
        idleUntil { texts(list).any { it.startsWith("Working time 10 h 0 min") } }
        assertTrue(texts(list).toString(), texts(list).any { it.startsWith("Working time 10 h 0 min") })
        // weeks 4..1 shown oldest first: week 3 lost 30 h, so it and the later weeks average 650 h / 17
        val averages = fragment.adapter.items.filterIsInstance<WeeklyScheduleWeekItem>().associate { it.week.from to it.week.averageWorkingTime }
        // 680 h − 30 h = 650 h = 2,340,000 s, and 2,340,000 / 17 ≈ 137,647 s; week 4 lies before
        // the edit and keeps 144,000 s.
        assertEquals(listOf(40 * 3600, 137_647, 137_647, 137_647), (4 downTo 1).map { averages[week(it).from] })

        // The section footer opens the filter; binding the fragment's root view reaches it.
        app.databinding.RecyclerSectionBinding.bind(fragment.requireView()).footer.root.performClick()
        // The filter screen is started on the click itself, so one idle is enough before taking
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val filter = shadowOf(activity).nextStartedActivityForResult
        assertEquals("date", filter.intent.getStringExtra("filter_type"))
        shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK,
            Intent().putExtra("start_date", now - 80 * day).putExtra("end_date", now))
        // Only seven weeks arrive on the first page although all nine lie in the range, so the
        // filtered list is paged.
        idleUntil { list.adapter!!.itemCount == 8 }
        assertEquals(8, list.adapter!!.itemCount) // seven weeks and the loading footer
        assertTrue(shown < 8)
        // Asking for the next page adds one more item.
        fragment.onLoadMore()
        idleUntil { list.adapter!!.itemCount == 9 }
        assertEquals(9, list.adapter!!.itemCount)
    }

    @Test
    fun workAddedToAnEarlierWeekRaisesTheLaterWeeksTotalByAsMuch() {
        val key = server.createAccount("weeks3@example.com", "x")
        // A new driver: a week off sick, then a week of 5 h of work.
        val off = WTDWeek(listOf(WTDDay("sick", 20, "day2", 0)), 0, 0, 0, now - 14 * day, now - 8 * day)
        val worked = WTDWeek(listOf(WTDDay("workingDay", 10, "day1", 5 * 3600)), 5 * 3600 / 17, 5 * 3600, 5 * 3600, now - 7 * day, now - day)
        // Seeded newest first, as in the first two tests.
        server.seed(key) { wtdWeeks[42] = mutableListOf(worked, off); wtdLookbehind = 17 }
        val (activity, fragment) = open(key)
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil { list.childCount >= 2 }

        // Row 0 is the older, sick week, since rows are shown oldest first; its day2 comes back as
        // a 10 h working day.
        list.getChildAt(0).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra("edited_item", arrayListOf(WTDDay("workingDay", 20, "day2", 10 * 3600))).putExtra("edited_position", 0))
        // Re-reads the adapter on each call, so the wait sees the recomputed items.
        val totals = { fragment.adapter.items.filterIsInstance<WeeklyScheduleWeekItem>().map { it.week.totalLookbehindWorkingTime } }
        idleUntil { totals().first() == 10 * 3600 }
        // The earlier week's 17-week total goes from 0 to 10 h, and the later week's from 5 h to 5
        // + 10 = 15 h.
        assertEquals(listOf(10 * 3600, 15 * 3600), totals())
    }
}
