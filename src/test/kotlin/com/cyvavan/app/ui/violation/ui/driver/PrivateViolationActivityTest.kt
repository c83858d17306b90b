/*
 * Tests PrivateViolationActivity for one driver against a StubServer. It also defines the texts,
 * waitFor and listFragment helpers that other violation and schedule tests import. The first test
 * seeds four reports around DateRangeUtils.defaultDate and opens the last four weeks for driver 7.
 * Only that driver's two recent findings should show, with the findings count and the toolbar
 * title. The second test uses listState to open the screen for a one-day range. With no reports,
 * the empty layout is shown. With an unregistered key, the content layout is shown and the empty
 * layout is not.
 */
package com.cyvavan.app.ui.violation.ui.driver

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.DateRangeUtils
import app.databinding.ContentListBinding
import com.cyvavan.app.ui.violation.ui.ViolationListFragment
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.settle
import com.cyvavan.app.models.violation.DriverShort
import com.cyvavan.app.models.violation.ViolationReport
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

/** Every shown text of the tree under [view]. */
fun texts(view: View): List<String> = when {
    // A view that is not VISIBLE is skipped together with its whole subtree. Groups are checked
    // before TextView, so only leaf TextViews give text.
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** Idles the main looper until [done] holds, at most a minute. */
fun waitFor(done: () -> Boolean) = settle(done)

@RunWith(RobolectricTestRunner::class)
class PrivateViolationActivityTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().startForApp() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun lastFourWeeksShowTheDriversFindings() {
        val apiKey = server.createAccount("violations@example.com", "x")
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", apiKey)
        // The seeded times are offsets in seconds from this value: one and two hours before it,
        // and 60 × 86,400 = 5,184,000 s before for "Too old", which is outside four weeks.
        val day = DateRangeUtils.defaultDate(false)
        server.seed(apiKey) {
            violationReports += ViolationReport(day - 3600, "minor", "Daily rest", "Too short", DriverShort(7, "Ann Driver"))
            violationReports += ViolationReport(day - 7200, "serious", "Weekly rest", "Missing", DriverShort(7, "Ann Driver"))
            // Same time as "Daily rest" but for driver 8, so only the DRIVER_ID filter keeps it
            // out.
            violationReports += ViolationReport(day - 3600, "minor", "Other driver", "x", DriverShort(8, "Bob Other"))
            violationReports += ViolationReport(day - 60L * 86400, "minor", "Too old", "x", DriverShort(7, "Ann Driver"))
        }
        // The extras as the driver dashboard's "last four weeks" row builds them (milliseconds).
        val intent = Intent(App.instance, PrivateViolationActivity::class.java)
            .putExtra("DRIVER_ID", 7L)
            .putExtra("FROM", DateRangeUtils.lastFourWeeksStart())
            .putExtra("TO", DateRangeUtils.lastFourWeeksEnd())
        val activity = Robolectric.buildActivity(PrivateViolationActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitFor { texts(root).contains("Weekly rest") }

        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Daily rest", "Weekly rest")))
        assertFalse(shown.contains("Other driver") || shown.contains("Too old"))
        // app_findings is formatted with 2, the number of driver 7's reports inside the range.
        assertTrue(shown.contains(activity.getString(R.string.app_findings, 2)))
        assertEquals(activity.getString(R.string.app_violations_title), activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_private_violation).title)
    }

    @Test
    fun anEmptyRangeShowsTheEmptyStateAndAFailedLoadTheErrorState() {
        val apiKey = server.createAccount("no-violations@example.com", "x")
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", apiKey)
        // This account has nothing seeded, and the range 0 to 86,399 is one day less a second.
        // listState sets the target class on this bare intent.
        val empty = listState(Intent().putExtra("DRIVER_ID", 7L).putExtra("FROM", 0L).putExtra("TO", 86_399L))
        assertTrue(empty.emptyLayout.isShown)
        assertFalse(empty.contentLayout.isShown)

        // This key was never created on the server, so the load fails. The expected error state
        // shows the content layout, not the empty one.
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", "unknown-key")
        val failed = listState(Intent().putExtra("DRIVER_ID", 7L).putExtra("FROM", 0L).putExtra("TO", 86_399L))
        assertTrue(failed.contentLayout.isShown)
        assertFalse(failed.emptyLayout.isShown)
    }

    private fun listState(intent: Intent): ContentListBinding {
        intent.setClass(App.instance, PrivateViolationActivity::class.java)
        val activity = Robolectric.buildActivity(PrivateViolationActivity::class.java, intent).setup().get()
        // A lambda, so every call searches the fragment tree again. The fragment may only be added
        // after setup returns.
        val list = { listFragment(activity.supportFragmentManager.fragments) }
        // A missing fragment or view gives null, which compares unequal to true, so the wait goes
        // on until one of the two layouts is shown.
        waitFor { list()?.view?.let { ContentListBinding.bind(it).run { emptyLayout.isShown || contentLayout.isShown } } == true }
        // Binds again for the caller. requireView throws if the fragment has no view by then.
        return ContentListBinding.bind(list()!!.requireView())
    }
}

/** The violation list fragment somewhere under [fragments]. */
fun listFragment(fragments: List<Fragment>): ViolationListFragment? =
    fragments.firstNotNullOfOrNull { it as? ViolationListFragment ?: listFragment(it.childFragmentManager.fragments) }
