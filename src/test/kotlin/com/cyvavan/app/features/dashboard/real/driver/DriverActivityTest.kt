package com.cyvavan.app.features.dashboard.real.driver

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.DateUtils
import com.cyvavan.app.App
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
            // Without a default handler Crashlytics ends the JVM on any background crash (here
            // Firebase Sessions, whose lifecycle service Robolectric does not bind); print instead.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            server = StubServer().startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private val app get() = App.instance
    private val day = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private fun utc(date: String, hour: Int) = day.parse(date)!!.time / 1000 + hour * 3600L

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

    private fun waitFor(root: () -> View, condition: (List<String>) -> Boolean): List<String> {
        repeat(100) {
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
            privateDashboards[7L] = DashboardPrivate(
                listOf(RemainingTimesObject("time", "remainingDailyDrivingTime", 3600, 32400)),
                listOf(GenericViolationItem("minor", listOf(ViolationCountObject("2026-12-09", 0), ViolationCountObject("2026-12-10", 1)))),
                listOf(ViolationReport(utc("2026-12-10", 10), "minor", "Rest too short", "Daily rest under 9 h", driver)),
                "1"
            )
            violationReports += ViolationReport(utc("2026-12-10", 10), "minor", "Rest too short", "Daily rest under 9 h", driver)
            violationReports += ViolationReport(utc("2026-12-11", 1), "serious", "Driving too long", "Over 10 h", driver)
        }

        val intent = home(apiKey)
        assertEquals(DriverActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(DriverActivity::class.java, intent).setup().get()
        val shown = waitFor({ activity.window.decorView }) { "Rest too short" in it }
        assertTrue(shown.toString(), "Rest too short" in shown)
        assertTrue(shown.toString(), "1 h" in shown)

        // Tap the graph's donut of 10 December.
        val label = DateUtils.formatDate(DateUtils.parseDate("2026-12-10").time)
        (find(activity.window.decorView, label)!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PrivateViolationActivity::class.java.name, opened.component!!.className)

        val violations = Robolectric.buildActivity(PrivateViolationActivity::class.java, opened).setup().get()
        val listed = waitFor({ violations.window.decorView }) { "Rest too short" in it }
        assertTrue(listed.toString(), "Rest too short" in listed)
        assertFalse(listed.toString(), "Driving too long" in listed)
    }
}
