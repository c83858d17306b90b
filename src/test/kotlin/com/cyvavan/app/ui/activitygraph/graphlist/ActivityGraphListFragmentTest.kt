/*
 * Tests the driver's activity graph list against a stub server and holds the helpers the other
 * graph tests import. These are a host activity for driver 9, builders for one seeded day and its
 * styles, a login that stores account type and role in preferences, and lookups over the fragment
 * and view trees. Each test seeds the server, launches the host and polls with waitFor until text
 * appears. It then acts through taps or activity results and checks what the server stored or what
 * is on screen.
 */
package com.cyvavan.app.ui.activitygraph.graphlist

import activities.ActivitiesFragment
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.core.DateRangeUtils
import app.databinding.EditFormBinding
import app.preferences.UserPreferences
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.models.activitygraph.Descriptions
import com.cyvavan.app.models.activitygraph.Group
import com.cyvavan.app.models.activitygraph.Region
import com.cyvavan.app.models.activitygraph.Style
import com.cyvavan.app.models.activitygraph.Styles
import com.cyvavan.app.models.activitygraph.Totals
import com.cyvavan.app.models.activitygraph.Violation
import com.cyvavan.app.models.activitygraph.activity.ActivitiesModel
import com.cyvavan.app.models.activitygraph.activity.Activity as Act
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import com.cyvavan.app.models.activitygraph.comments.ViolationComments
import com.cyvavan.app.models.activitygraph.events.Event
import com.cyvavan.app.ui.filter.filterable.FilterableActivity
import com.cyvavan.app.ui.violation.ui.driver.texts
import com.cyvavan.app.ui.violation.ui.driver.waitFor
import android.content.Intent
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
import org.robolectric.shadows.ShadowToast
import stub.StubServer

/** Stands in for the driver screen's Activities tab. */
class ActivitiesHostActivity : BaseActivity() {
    /**
     * commitNow attaches the fragment synchronously, so it exists as soon as setup() returns.
     * Driver id 9 is the key every test seeds activities under.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ActivitiesFragment().apply { arguments = bundleOf("driver_id" to 9L) }).commitNow()
    }
}

/**
 * One day of data: a single activity from 0 to 3600 s and one violation from 100 to 200 whose
 * description holds [rule] and the article text. Its comments are keyed by [hashId] and carry an
 * optional driver comment. There are no events, and the group starts at [start] with 3600 s of
 * driving.
 */
fun graphDay(start: Long, rule: String, hashId: String, driverComment: String? = null) = ActivityData(
    activities = listOf(Act(0, 3600, 3, false, emptyList(), emptyList())),
    rollingDays = emptyList(), rollingWeeks = emptyList(),
    violations = listOf(Violation(100, 200, 7, 2, Descriptions(rule, "Art. 6(1)"), ViolationComments(hashId, null, driverComment))),
    eventGroup = Event(emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
    group = Group(start, listOf(Totals(3600, 3, "Drive"))),
    regionGroup = Region(0, 86400)
)

/**
 * Styles is built by reflection through its 20-parameter constructor, with the same Style in every
 * slot. single throws if there is not exactly one such constructor.
 */
fun graphStyles() = Styles::class.java.constructors.single { it.parameterCount == 20 }
    .newInstance(*List(20) { Style("#112233", 1f, 0.5f) }.toTypedArray()) as Styles

/**
 * The address combines the type and System.nanoTime, so each call creates a new account on the
 * shared server. The key, type and role go into the app's preferences, and the key is returned for
 * seeding.
 */
fun StubServer.login(type: UserPreferences.AccountType, role: UserPreferences.UserRole = UserPreferences.UserRole.DRIVER): String {
    val apiKey = createAccount("graph-${type.value}-${System.nanoTime()}@example.com", "x")
    App.instance.userPreferencesComponent.userPreferences().apply {
        saveString("apiKey", apiKey)
        setUserType(type)
        setUserRole(role)
    }
    return apiKey
}

/**
 * Casts to BaseActivity, so any other activity throws ClassCastException. The result is null when
 * no dialog is open.
 */
fun dialogOf(activity: Activity): DialogFragment? = allFragments((activity as BaseActivity).supportFragmentManager.fragments)
    .filterIsInstance<DialogFragment>().firstOrNull()

/**
 * Depth-first: the given fragments first, then each one's child fragments, recursively.
 */
fun allFragments(fragments: List<Fragment>): List<Fragment> =
    fragments + fragments.flatMap { allFragments(it.childFragmentManager.fragments) }

/**
 * Pre-order list of a view and all its descendants. Non-groups contribute only themselves.
 */
fun allViews(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** Taps the clickable row holding the text [text]. */
fun tapRow(root: View, text: String) {
    // first throws NoSuchElementException when no shown TextView has exactly this text.
    val label = allViews(root).first { it is android.widget.TextView && it.isShown && it.text.toString() == text }
    // Walks up the parent chain starting with the label itself, and clicks the first view that has
    // a click listener.
    generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

@RunWith(RobolectricTestRunner::class)
class ActivityGraphListFragmentTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer().startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun aDriverCommentsAViolationOfTheLastDays() {
        val apiKey = server.login(UserPreferences.AccountType.PRIVATE)
        // The end of the default range. Days are placed relative to it so they stay inside or
        // outside the range whenever the test runs.
        val end = DateRangeUtils.defaultDate(false)
        server.seed(apiKey) {
            // One day lies a day before the end and is expected in the list. The other lies 400
            // days before and must stay outside the default range.
            activities[9L] = ActivitiesModel(listOf(graphDay(end - 86400, "Daily driving over 9h", "h1"), graphDay(end - 400 * 86400, "Long ago", "h2")), graphStyles())
        }
        val activity = Robolectric.buildActivity(ActivitiesHostActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor { texts(root).contains("Daily driving over 9h") }
        assertFalse(texts(root).contains("Long ago"))

        tapRow(root, "Daily driving over 9h")
        waitFor { dialogOf(activity)?.view != null }
        val form = EditFormBinding.bind(dialogOf(activity)!!.requireView())
        assertEquals("Art. 6(1)", form.heading.text.toString())
        // The main looper is idled after this tap so its posted work has run before the comment
        // text is entered.
        form.emailIcon.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The surrounding spaces are expected to be trimmed before the comment reaches the server
        // (see the assertion below).
        form.titleTask.setText("  Ferry was late  ")
        form.titleTaskIcon.performClick()
        // Reads the server's stored state on every call, so waitFor sees the comment once the
        // upload lands.
        val comment = { server.account(apiKey)!!.activities[9L]!!.data[0].violations[0].comments.driverComment }
        waitFor { comment() != null }

        assertEquals("Ferry was late", comment())
        assertEquals(activity.getString(R.string.comment_added_successfully_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDateFilterReloadsTheRangeAndAFailedLoadShowsTheErrorRow() {
        val apiKey = server.login(UserPreferences.AccountType.PRIVATE)
        // This fixed start lies outside the default range, so the day is not listed until the date
        // filter covers it.
        server.seed(apiKey) { activities[9L] = ActivitiesModel(listOf(graphDay(1_699_920_000, "Old rest", "h3")), graphStyles()) }
        val activity = Robolectric.buildActivity(ActivitiesHostActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor { texts(root).contains(activity.getString(R.string.start_end_date)) }
        assertFalse(texts(root).contains("Old rest"))

        val list = allFragments(activity.supportFragmentManager.fragments).filterIsInstance<ActivityGraphListFragment>().single()
        // The included view's root opens the date filter. The started activity is read from the
        // shadow instead of being launched.
        app.databinding.ProgressListBinding.bind(list.requireView()).includedView.root.performClick()
        val filter = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FilterableActivity::class.java.name, filter.intent.component!!.className)
        assertEquals("date", filter.intent.getStringExtra("filter_type"))
        // the picker names 14/11 to 16/11 by their noons; the day starting at 00:00 on 14/11 is the range's first
        shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK, Intent().putExtra("start_date", 1_699_963_200L).putExtra("end_date", 1_700_136_000L))
        waitFor { texts(root).contains("Old rest") }
        assertTrue(texts(root).contains("Old rest"))

        // The account is marked logged out so the next load fails on the server side.
        server.account(apiKey)!!.loggedIn = false
        // The result goes straight to the fragment's onActivityResult. A reload with this new
        // range is expected even under this request code.
        list.onActivityResult(777, Activity.RESULT_OK, Intent().putExtra("start_date", 1_699_900_000L).putExtra("end_date", 1_700_100_000L))
        waitFor { texts(root).contains(activity.getString(R.string.list_error)) }
        // After the failed load the previously shown day must be gone, not kept beside the error
        // row.
        assertFalse(texts(root).contains("Old rest"))
        assertTrue(texts(root).contains(activity.getString(R.string.list_error)))
    }
}
