/*
 * Tests CompanyViolationActivity against a StubServer account with three violation reports and a
 * "drivers" business list. Two reports are a minute apart for drivers 7 and 8; the third is three
 * days later for driver 7. The activity is opened for all drivers over the day of the first
 * report. The test checks that only that day's two reports show, then picks drivers through the
 * second field's list and confirms with the dialog button. Afterwards only Ann's report and a
 * one-driver footer should remain. It uses texts and waitFor from the driver test package, which
 * skip hidden views and idle the looper until a condition holds.
 */
package com.cyvavan.app.ui.violation.ui.company

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import app.core.DateRangeUtils
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenu
import com.cyvavan.app.models.violation.DriverShort
import com.cyvavan.app.models.violation.ViolationReport
import com.cyvavan.app.ui.violation.ui.driver.texts
import com.cyvavan.app.ui.violation.ui.driver.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class CompanyViolationActivityTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().startForApp() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Collects the views of the given type that are shown (visible with all ancestors visible),
     * depth-first, with a parent before its children. Non-groups add no children.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view) && view.isShown) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun oneDayOfAllDriversNarrowedToOneDriver() {
        val apiKey = server.createAccount("company-violations@example.com", "x")
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", apiKey)
        // Report times are in seconds. The FROM and TO extras are built from tapped × 1000 ms.
        val tapped = 1_700_000_000L
        server.seed(apiKey) {
            violationReports += ViolationReport(tapped, "minor", "Ann's break", "x", DriverShort(7, "Ann Driver"))
            violationReports += ViolationReport(tapped + 60, "serious", "Bob's rest", "x", DriverShort(8, "Bob Other"))
            // 3 × 86,400 = 259,200 s later, which is outside the one-day range, so "Another day"
            // must stay hidden.
            violationReports += ViolationReport(tapped + 3 * 86400, "minor", "Another day", "x", DriverShort(7, "Ann Driver"))
            businessLists["drivers"] = mutableListOf(GenericBusinessMenu(7, "Ann Driver", "", ""), GenericBusinessMenu(8, "Bob Other", "", ""))
        }
        // The extras as the company dashboard's violation graph point builds them (milliseconds).
        val intent = Intent(App.instance, CompanyViolationActivity::class.java)
            .putExtra("ALL_DRIVERS", true)
            .putExtra("FROM", DateRangeUtils.startOfDay(java.util.Date(tapped * 1000)))
            .putExtra("TO", DateRangeUtils.endOfDay(java.util.Date(tapped * 1000)))
        val activity = Robolectric.buildActivity(CompanyViolationActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Waits until the server's reply is on screen before asserting.
        waitFor { texts(root).contains("Bob's rest") }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Ann's break", "Bob's rest")))
        assertFalse(texts(root).contains("Another day"))

        activity.findViewById<View>(R.id.second_field).performClick()
        waitFor { all(root, CheckedTextView::class.java).any { it.text == "Bob Other" } }
        // Tapping "Bob Other" and confirming leaves only Ann's report and a one-driver footer. The
        // tap therefore removes Bob from a selection that held both drivers.
        all(root, CheckedTextView::class.java).first { it.text == "Bob Other" }.performClick()
        // single() fails the test if more or fewer than one Button is shown.
        all(root, Button::class.java).single().performClick()
        waitFor { texts(root).contains("Ann's break") && !texts(root).contains("Bob's rest") }

        assertTrue(texts(root).contains("Ann's break"))
        assertFalse(texts(root).contains("Bob's rest"))
        assertEquals(activity.getString(R.string.title_number_of_drivers, 1), activity.findViewById<android.widget.TextView>(R.id.footer_text).text.toString())
    }
}
