/*
 * Drives the activity graph from the list into the detail screen against a stub server. A private
 * account is seeded with one day for driver 9, and the host activity loads it. A tap on the first
 * chart card's top panel opens the detail fragment, and a tap on the violation row there opens the
 * violation dialog. The server is started once for the class and closed after all its tests.
 */
package com.cyvavan.app.ui.activitygraph.graphdetail

import app.core.DateRangeUtils
import app.databinding.ChartCardBinding
import app.databinding.ProgressListBinding
import com.cyvavan.app.ui.activitygraph.graphlist.ActivityGraphListFragment
import app.preferences.UserPreferences
import com.cyvavan.app.R
import com.cyvavan.app.models.activitygraph.Descriptions
import com.cyvavan.app.models.activitygraph.activity.ActivitiesModel
import com.cyvavan.app.models.activitygraph.events.Event
import com.cyvavan.app.models.activitygraph.events.SystemEvent
import com.cyvavan.app.ui.activitygraph.graphlist.ActivitiesHostActivity
import com.cyvavan.app.ui.activitygraph.graphlist.allFragments
import com.cyvavan.app.ui.activitygraph.graphlist.allViews
import com.cyvavan.app.ui.activitygraph.graphlist.dialogOf
import com.cyvavan.app.ui.activitygraph.graphlist.graphDay
import com.cyvavan.app.ui.activitygraph.graphlist.graphStyles
import com.cyvavan.app.ui.activitygraph.graphlist.login
import com.cyvavan.app.ui.activitygraph.graphlist.tapRow
import com.cyvavan.app.ui.activitygraph.violationdetail.ViolationDetailDialog
import com.cyvavan.app.ui.violation.ui.driver.texts
import com.cyvavan.app.ui.violation.ui.driver.waitFor
import com.cyvavan.app.views.CyvavanChart
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class ActivityGraphDetailsFragmentTest {

    companion object {
        /**
         * Shared by every test of the class and set only in startServer.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().startForApp() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun aDayOpensWithItsChartLegendAndSystemEventAndItsViolationOpensTheDialog() {
        // login stores the new key, type and role in the app's preferences and returns the key the
        // seed is keyed by.
        val apiKey = server.login(UserPreferences.AccountType.PRIVATE)
        // One day (86400 s) before the default end date, so it falls in the range the list loads
        // first. The copy swaps in an event group with a single system event whose description is
        // checked on the detail screen.
        val day = graphDay(DateRangeUtils.defaultDate(false) - 86400, "Night work", "h5")
            .copy(eventGroup = Event(emptyList(), emptyList(), emptyList(), listOf(SystemEvent(300, 1, Descriptions("Power interrupted", ""))), emptyList()))
        // Seeded under driver id 9, the id the host activity passes to its fragment.
        server.seed(apiKey) { activities[9L] = ActivitiesModel(listOf(day), graphStyles()) }
        val activity = Robolectric.buildActivity(ActivitiesHostActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor { texts(root).contains("Night work") }

        val list = allFragments(activity.supportFragmentManager.fragments).filterIsInstance<ActivityGraphListFragment>().single()
        // Binds the first row of the list's recycler view and clicks its top panel, which should
        // open the detail fragment.
        ChartCardBinding.bind(ProgressListBinding.bind(list.requireView()).recyclerView.getChildAt(0)).topPanel.performClick()
        // Looks the fragment up again on every call because it appears asynchronously. It yields
        // null until the fragment and its view exist.
        val details = { allFragments(activity.supportFragmentManager.fragments).filterIsInstance<ActivityGraphDetailsFragment>().firstOrNull()?.view }
        waitFor { details()?.let { texts(it).contains("Night work") } == true }
        assertTrue(texts(details()!!).contains(activity.getString(R.string.rule_violation_title)))
        assertTrue(texts(details()!!).toString(), texts(details()!!).contains("Power interrupted"))
        // The chart must be both present and shown, not just inflated.
        assertTrue(allViews(details()!!).any { it is CyvavanChart && it.isShown })

        tapRow(details()!!, "Night work")
        // dialogOf returns the first DialogFragment anywhere in the fragment tree. The wait ends
        // once it has a view.
        waitFor { dialogOf(activity)?.view != null }
        assertTrue(dialogOf(activity) is ViolationDetailDialog)
    }
}
