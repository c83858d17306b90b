/*
 * Checks the private driver dashboard against a class-wide stub server. One test seeds a dashboard
 * with remaining times, a violation graph and a recent violation, then taps a graph day. Another
 * compares the trial banner on a private account with a business one. The last covers a refused
 * key and a dashboard that cannot be read. Each test creates its account, routes home through
 * home() and builds DriverActivity from the started intent. It then polls with waitFor, which
 * drains the main looper between reads.
 */
package com.cyvavan.app.features.dashboard.real.driver

import com.cyvavan.app.features.row
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DateUtils
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.real.driver.ui.DriverDashboardFragment
import com.cyvavan.app.features.subscriptions.SubscriptionActivity
import com.cyvavan.app.ui.login.LoginActivity
import com.cyvavan.app.api.UserService
import com.cyvavan.app.base.UserStatusRouter
import com.cyvavan.app.models.dashboard.business.GenericViolationItem
import com.cyvavan.app.models.dashboard.business.ViolationCountObject
import com.cyvavan.app.models.dashboard.driver.DashboardPrivate
import com.cyvavan.app.models.dashboard.driver.RemainingTimesObject
import com.cyvavan.app.models.violation.DriverShort
import com.cyvavan.app.models.violation.ViolationReport
import com.cyvavan.app.ui.violation.ui.driver.PrivateViolationActivity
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
import stub.AccountStatus
import stub.StubServer
import java.text.SimpleDateFormat
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DriverActivityTest {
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

    private val app get() = App.instance
    private val day = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Hour 10 of a day is its midnight plus 36000 s; hour 1 of the next day is midnight plus 90000
     * s, 15 hours later.
     */
    private fun utc(date: String, hour: Int) = day.parse(date)!!.time / 1000 + hour * 3600L

    /**
     * Only shown TextViews count, and rows a RecyclerView has not bound are not children, so they
     * are missed until scrolled into view.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun find(v: View, text: String): TextView? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * The root is a lambda, so a view swapped in meanwhile is looked up anew on each of the up to
     * 1200 polls.
     */
    private fun waitFor(root: () -> View, condition: (List<String>) -> Boolean): List<String> {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            val shown = texts(root())
            if (condition(shown)) return shown
            Thread.sleep(50)
        }
        return texts(root())
    }

    /** Logs the account in as the app does and returns the intent the router opens for it. */
    private fun home(apiKey: String): Intent {
        val prefs = app.userPreferencesComponent.userPreferences()
        prefs.saveString("apiKey", apiKey)
        prefs.saveUserStatus(app.netComponent.retrofit().create(UserService::class.java).userStatus(apiKey).blockingFirst().data)
        UserStatusRouter(prefs, app.applicationPreferencesComponent.dismissPreferences(), app.filePreferencesComponent.filePreferences(), app)
            .navigateToHome()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun driverSeesDashboardAndTappingAGraphDayListsThatDaysViolations() {
        val apiKey = server.createAccount("driver@example.com", "x", AccountStatus(filesCount = 3, driverId = 7))
        val driver = DriverShort(7, "Dora Driver")
        server.seed(apiKey) {
            // The dashboard is keyed by driver id 7, which must match the driverId given to the
            // account.
            privateDashboards[7L] = DashboardPrivate(
                listOf(RemainingTimesObject("time", "remainingDailyDrivingTime", 3600, 32400)),
                listOf(GenericViolationItem("minor", listOf(ViolationCountObject("2026-12-09", 0), ViolationCountObject("2026-12-10", 1)))),
                listOf(ViolationReport(utc("2026-12-10", 10), "minor", "Rest too short", "Daily rest under 9 h", driver)),
                "1"
            )
            // The second report, at hour 1 of the next day, must not show when the graph day is
            // tapped.
            violationReports += ViolationReport(utc("2026-12-10", 10), "minor", "Rest too short", "Daily rest under 9 h", driver)
            violationReports += ViolationReport(utc("2026-12-11", 1), "serious", "Driving too long", "Over 10 h", driver)
        }

        val intent = home(apiKey)
        assertEquals(DriverActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(DriverActivity::class.java, intent).setup().get()
        // The list itself is the root polled below, and it is scrolled to its last item each round
        // so the foot rows get bound.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The newest violations are listed at the foot of the dashboard.
        val shown = waitFor({ list }) { list.scrollToPosition(list.adapter!!.itemCount - 1); "Rest too short" in it }
        assertTrue(shown.toString(), "Rest too short" in shown)
        // 3600 seconds is one hour, so a row reading "1 h" must exist.
        row(list, "1 h")

        // Tap the graph's donut of 10 December.
        val label = DateUtils.formatDate(DateUtils.parseDate("2026-12-10").time)
        (find(row(list, label), label)!!.parent as View).performClick()
        // Drains the looper so the tap's navigation has run before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PrivateViolationActivity::class.java.name, opened.component!!.className)

        val violations = Robolectric.buildActivity(PrivateViolationActivity::class.java, opened).setup().get()
        val listed = waitFor({ violations.window.decorView }) { "Rest too short" in it }
        assertTrue(listed.toString(), "Rest too short" in listed)
        // The next day's report must be absent from the tapped day's list.
        assertFalse(listed.toString(), "Driving too long" in listed)
    }

    @Test
    fun trialBannerShowsOnlyOnAPrivateTrialAndLeadsToThePlans() {
        // Seconds, matching expiresAt; 36 h ahead (129600 s) is expected to show as 2 days left,
        // so a part day counts as whole.
        val now = System.currentTimeMillis() / 1000
        val trial = server.createAccount("trial@example.com", "x",
            AccountStatus(filesCount = 1, driverId = 8, subscription_type = "trial", expiresAt = now + 36 * 3600))
        val activity = Robolectric.buildActivity(DriverActivity::class.java, home(trial)).setup().get()
        val shown = waitFor({ activity.window.decorView }) { "2 days left" in it }
        assertTrue(shown.toString(), "2 days left" in shown)
        find(activity.window.decorView, activity.getString(R.string.trialActionButtonText))!!.performClick()
        // the trial has not been started yet, so the plans come first
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Same trial and expiry on a business account: no text ending in "left" may show, and
        // "Infringements" marks the loaded dashboard.
        val business = server.createAccount("fleetdriver@example.com", "x",
            AccountStatus(companyType = "business", filesCount = 1, driverId = 9, subscription_type = "trial", expiresAt = now + 36 * 3600))
        val other = Robolectric.buildActivity(DriverActivity::class.java, home(business)).setup().get()
        val plain = waitFor({ other.window.decorView }) { "Infringements" in it }
        assertTrue(plain.toString(), "Infringements" in plain)
        assertFalse(plain.toString(), plain.any { it.endsWith("left") })
    }

    @Test
    fun refusedKeyEndsTheSessionAndAnUnreadableDashboardShowsTheError() {
        val apiKey = server.createAccount("gone@example.com", "x", AccountStatus(filesCount = 1, driverId = 3))
        val intent = home(apiKey)
        // The session ends on the stub only after home() has saved the status, so the refusal
        // meets the dashboard's own calls.
        server.account(apiKey)!!.loggedIn = false
        val refused = Robolectric.buildActivity(DriverActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // Polls until a LoginActivity start appears; takeIf drops other started activities, and
        // once next is set the remaining rounds do nothing.
        repeat(1200) { if (next == null) { shadowOf(Looper.getMainLooper()).idle(); next = shadowOf(refused).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name }; Thread.sleep(50) } }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)

        val broken = server.createAccount("broken@example.com", "x", AccountStatus(filesCount = 1, driverId = 4))
        // An empty dashboard whose last field is "n/a", unlike the "1" seeded earlier, is expected
        // to fail to load.
        server.seed(broken) { privateDashboards[4L] = DashboardPrivate(emptyList(), emptyList(), emptyList(), "n/a") }
        val activity = Robolectric.buildActivity(DriverActivity::class.java, home(broken)).setup().get()
        val message = "The list could not be loaded. Check your connection and try again."
        // The message is read from the DriverDashboardFragment's view, fetched again on every
        // poll.
        val shown = waitFor({ activity.supportFragmentManager.fragments.first { it is DriverDashboardFragment }.requireView() }) { message in it }
        assertTrue(shown.toString(), message in shown)
    }
}
