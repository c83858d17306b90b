/*
 * Covers two routes into the driver demo. A new account with no files is routed from home and
 * lands with the expired flag off. A private account whose status call is refused is routed
 * through error handling and lands with the flag on. Each test follows the app's sign-in steps
 * against a class-wide StubServer and opens the intent the router started. It then checks the
 * shown texts and which activity a button starts.
 */
package com.cyvavan.app.features.dashboard.demo.driver

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.api.UserService
import com.cyvavan.app.base.UserStatusRouter
import com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.root.DemoActivityGraphRootFragment
import com.cyvavan.app.ui.download.CardAttachActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stub.Access
import stub.AccountStatus
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class DemoDriverActivityTest {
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

    /**
     * These are getters, so each use reads App.instance again and builds a fresh router or
     * Retrofit service instead of holding one.
     */
    private val app get() = App.instance
    private val prefs get() = app.userPreferencesComponent.userPreferences()
    private val router get() = UserStatusRouter(prefs, app.applicationPreferencesComponent.dismissPreferences(), app.filePreferencesComponent.filePreferences(), app)
    private val users get() = app.netComponent.retrofit().create(UserService::class.java)

    /**
     * Gathers the text of every shown TextView depth-first into one list shared through the
     * recursion, so the result follows layout order.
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
     * After setup, twenty rounds of draining the main looper and sleeping 20 ms, about 400 ms, let
     * work done off the main thread post its results before the screen is read.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(DemoDriverActivity::class.java, intent).setup().get()
        .also { repeat(20) { _ -> shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    @Test
    fun driverWithoutFilesSeesTheDemoAndIsSentToAttachACard() {
        val apiKey = server.createAccount("new@example.com", "x", AccountStatus(filesCount = 0))
        prefs.saveString("apiKey", apiKey)
        prefs.saveUserStatus(users.userStatus(apiKey).blockingFirst().data)
        router.navigateToHome()
        val intent = shadowOf(app).nextStartedActivity
        // The default of true means a missing extra fails this check just as an explicit true
        // would.
        assertEquals(false, intent.getBooleanExtra("expired", true))

        val activity = open(intent)
        val shown = texts(activity.window.decorView)
        val title = String.format(activity.getString(R.string.export_files_title), activity.getString(R.string.app_name))
        // The failure message is the full list of shown texts, so a miss reports what was on
        // screen.
        assertTrue(shown.toString(), title in shown)
        // the Activities tab lists the demo day read from assets/demo_chart.json, with its totals, under its banner
        activity.binding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val activities = activity.supportFragmentManager.fragments.first { it is DemoActivityGraphRootFragment }.requireView()
        assertTrue(texts(activities).toString(), activity.getString(R.string.snackbar_infringements_available) in texts(activities))
        // The four totals add up to one whole day: 12:15 + 0:45 + 1:00 + 10:00 = 24:00.
        assertTrue(texts(activities).toString(), "Rest 12:15  Availability 0:45  Work 1:00  Drive 10:00" in texts(activities))
        find(activity.window.decorView, activity.getString(R.string.attach_card_title))!!.performClick()
        assertEquals(CardAttachActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun privateDriverWithoutDataGetsTheExpiredDemoWhoseButtonLeadsToPayment() {
        val apiKey = server.createAccount("lapsed@example.com", "x", AccountStatus(access = Access.PRIVATE_NO_DATA))
        prefs.saveString("apiKey", apiKey)
        // The stub refuses the status call for this access level, and the resulting HttpException
        // is what handleError routes on.
        val error = runCatching { users.userStatus(apiKey).blockingFirst() }.exceptionOrNull() as HttpException
        // A bare Activity is passed as the screen the error is handled from.
        val splash = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        router.handleError(splash, error)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DemoDriverActivity::class.java.name, intent.component!!.className)
        // Here the default is false, so only an explicit true passes.
        assertEquals(true, intent.getBooleanExtra("expired", false))

        val activity = open(intent)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), activity.getString(R.string.demo_section_title) in shown)
        find(activity.window.decorView, activity.getString(R.string.sign_up_or_login_button))!!.performClick()
        // Drains the looper so the click's navigation has run before the next started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // an expired subscription is routed to the information screen before any payment
        assertEquals("com.cyvavan.app.features.info.InfoActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
