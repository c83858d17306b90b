/*
 * Exercises the company dashboard for a business admin account with a driver count of 2. The
 * account is seeded with due items, per-day violation counts, a risk score and a last upload. Each
 * test signs in through home(), which returns the intent the router started, and builds
 * CompanyActivity from it. It then polls the screen with waitFor until the seeded rows appear.
 * Taps on graph days, pie titles and driver rows are checked by the activity they start and its
 * extras. One test checks that the rating prompt appears once and sends its vote to the stub.
 */
package com.cyvavan.app.features.dashboard.real.company

import com.cyvavan.app.features.row
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.core.DateUtils
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.api.UserService
import com.cyvavan.app.base.UserStatusRouter
import com.cyvavan.app.models.dashboard.business.DashboardBusiness
import com.cyvavan.app.models.dashboard.business.DriverLastUpload
import com.cyvavan.app.models.dashboard.business.DriverRiskScore
import com.cyvavan.app.models.dashboard.business.DueObjects
import com.cyvavan.app.models.dashboard.business.GenericBoardDueItem
import com.cyvavan.app.models.dashboard.business.GenericViolationItem
import com.cyvavan.app.models.dashboard.business.ViolationCountObject
import com.cyvavan.app.models.violation.DriverShort
import com.cyvavan.app.models.violation.ViolationReport
import com.cyvavan.app.ui.reports.ReportActivity
import com.cyvavan.app.ui.violation.ui.company.CompanyViolationActivity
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
import org.robolectric.shadows.ShadowDialog
import stub.AccountStatus
import stub.StubServer
import java.text.SimpleDateFormat
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CompanyActivityTest {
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
    /**
     * Dates are parsed at midnight UTC, so seeded timestamps do not depend on the machine's time
     * zone.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Returns epoch seconds: the day's UTC midnight in milliseconds divided by 1000, plus the
     * hours; hour 20 adds 72000 s, under the 86400 s of a day, so that report keeps the same UTC
     * date.
     */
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

    /**
     * Polls up to 1200 times, draining the main looper, reading texts from a freshly fetched root
     * and sleeping 50 ms, so about a minute at most. It returns the texts that met the condition,
     * or the last ones without failing, leaving the caller's assertion to fail with them as its
     * message.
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

    /**
     * Stores the key and the status fetched from the stub as sign-in does, then lets
     * UserStatusRouter choose the home screen and returns the intent it started on the
     * application. The status call blocks, so the account must already exist on the stub.
     */
    private fun home(apiKey: String): Intent {
        val prefs = app.userPreferencesComponent.userPreferences()
        prefs.saveString("apiKey", apiKey)
        prefs.saveUserStatus(app.netComponent.retrofit().create(UserService::class.java).userStatus(apiKey).blockingFirst().data)
        UserStatusRouter(prefs, app.applicationPreferencesComponent.dismissPreferences(), app.filePreferencesComponent.filePreferences(), app)
            .navigateToHome()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Each test calls this for its own key of a business admin with a driver count of 2.
     */
    private fun company(): String = server.createAccount(
        "fleet@example.com", "x",
        AccountStatus(companyType = "business", roles = listOf("admin"), driverCount = "2")
    )

    @Test
    fun companySeesDashboardAndTappingAGraphDayListsThatDaysViolationsOfAllDrivers() {
        val apiKey = company()
        val uma = DriverShort(5, "Uma Upload")
        val rita = DriverShort(6, "Rita Risk")
        server.seed(apiKey) {
            businessDashboard = DashboardBusiness(
                listOf(GenericBoardDueItem("driverDownloads", listOf(DueObjects("overdue", 1)))),
                listOf(GenericViolationItem("serious", listOf(ViolationCountObject("2026-12-10", 2)))),
                listOf(DriverRiskScore(6, 80, "Rita Risk", 2, emptyList())),
                emptyList(),
                listOf(DriverLastUpload(5, "Uma Upload", utc("2026-12-12", 8), emptyList())),
            )
            // Two reports share the tapped day but belong to different drivers, and a third, minor
            // one falls on the day before; the day screen must list only the first two.
            violationReports += ViolationReport(utc("2026-12-10", 9), "serious", "Rest too short", "", uma)
            violationReports += ViolationReport(utc("2026-12-10", 20), "serious", "Break missing", "", rita)
            violationReports += ViolationReport(utc("2026-12-09", 20), "minor", "Driving too long", "", rita)
        }

        val intent = home(apiKey)
        assertEquals(CompanyActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(CompanyActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // runCatching turns a row not yet present into failure, so the wait ends once both driver
        // rows are bound.
        waitFor({ activity.window.decorView }) { runCatching { row(list, "Uma Upload"); row(list, "Rita Risk") }.isSuccess }
        row(list, "Uma Upload")
        row(list, "Rita Risk")

        // The label is built with the app's DateUtils, so it matches the graph's text in whatever
        // locale the test runs.
        val label = DateUtils.formatDate(DateUtils.parseDate("2026-12-10").time)
        (find(row(list, label), label)!!.parent as View).performClick()
        // The click's navigation runs on the main looper, so it is drained before reading the
        // started activity.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CompanyViolationActivity::class.java.name, opened.component!!.className)

        val violations = Robolectric.buildActivity(CompanyViolationActivity::class.java, opened).setup().get()
        val listed = waitFor({ violations.window.decorView }) { "Rest too short" in it && "Break missing" in it }
        assertTrue(listed.toString(), "Rest too short" in listed && "Break missing" in listed)
        assertFalse(listed.toString(), "Driving too long" in listed)
    }

    @Test
    fun openingTheDashboardAsksForARatingOnceAndSendsTheVote() {
        val apiKey = company()
        val intent = home(apiKey)
        val activity = Robolectric.buildActivity(CompanyActivity::class.java, intent).setup().get()
        // The prompt appears some time after opening, so the wait watches for a dialog and ignores
        // the texts.
        waitFor({ activity.window.decorView }) { ShadowDialog.getLatestDialog() != null }

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Drains the looper every round but sleeps only while the stub has no vote, so the
        // remaining rounds cost little once it arrives.
        repeat(1200) { shadowOf(Looper.getMainLooper()).idle(); if (server.account(apiKey)!!.votes.isEmpty()) Thread.sleep(50) }
        assertEquals(listOf(true), server.account(apiKey)!!.votes)
        // A positive vote also starts a view intent for this package's store page.
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)

        // Clears the recorded dialogs, so a null below means the second opening raised none.
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(CompanyActivity::class.java, intent).setup().get()
        // About five seconds of idling with the same intent and no dialog shows the prompt is not
        // asked again.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun tappingPiesUploadsAndRiskScoresOpensTheirReportsAndDriverViolations() {
        val apiKey = company()
        server.seed(apiKey) {
            businessDashboard = DashboardBusiness(
                listOf(
                    GenericBoardDueItem("driverDownloads", listOf(DueObjects("overdue", 1))),
                    GenericBoardDueItem("vehicleDownloads", listOf(DueObjects("dueSoon", 1))),
                    GenericBoardDueItem("vehicleCalibration", listOf(DueObjects("overdue", 2))),
                ),
                emptyList(),
                listOf(DriverRiskScore(6, 80, "Rita Risk", 2, emptyList())),
                emptyList(),
                listOf(DriverLastUpload(5, "Uma Upload", utc("2026-12-12", 8), emptyList())),
            )
        }
        val activity = Robolectric.buildActivity(CompanyActivity::class.java, home(apiKey)).setup().get()
        // Closes the rating prompt if this opening raised one.
        ShadowDialog.getLatestDialog()?.dismiss()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor({ activity.window.decorView }) { runCatching { row(list, "Uma Upload") }.isSuccess }

        // Each pie is found by its title and must open ReportActivity carrying the matching report
        // type.
        val reports = listOf(R.string.doh to "driver", R.string.card_expiration to "vehicle", R.string.pending_calibration_title to "calibration")
        for ((title, type) in reports) {
            row(list, activity.getString(title)).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val report = shadowOf(activity).nextStartedActivity
            assertEquals(ReportActivity::class.java.name, report.component!!.className)
            assertEquals(type, report.getStringExtra("report_type"))
        }

        val now = System.currentTimeMillis()
        for ((name, id) in listOf("Uma Upload" to 5L, "Rita Risk" to 6L)) {
            row(list, name).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(CompanyViolationActivity::class.java.name, opened.component!!.className)
            assertEquals(id, opened.getLongExtra("DRIVER_ID", 0))
            // the last four weeks, in milliseconds, as the violation screen reads them
            assertTrue(opened.getLongExtra("FROM", 0) in now - 29 * 86_400_000L..now - 27 * 86_400_000L)
            // TO must fall from now to one day later; FROM above must sit about 28 days back, the
            // 29-to-27-day window at 86 400 000 ms a day leaving a day of slack either side.
            assertTrue(opened.getLongExtra("TO", 0) in now..now + 86_400_000L)
        }
    }
}
