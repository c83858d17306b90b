/*
 * Checks that a business admin, signed in the way the app does, is routed to the company demo and
 * can leave it to attach a card. The key is stored, the user status is fetched from the class-wide
 * stub server and saved, and UserStatusRouter then picks the home screen. The intent it started is
 * used to build the demo activity, whose banner and button are then searched for.
 */
package com.cyvavan.app.features.dashboard.demo.company

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.api.UserService
import com.cyvavan.app.base.UserStatusRouter
import com.cyvavan.app.ui.download.CardAttachActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.AccountStatus
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class DemoCompanyActivityTest {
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
     * Depth-first search for the first shown TextView whose text matches exactly; hidden views are
     * skipped, so text inside a collapsed section yields null.
     */
    private fun find(v: View, text: String): TextView? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun companyWithoutDriversOrVehiclesSeesTheDemoAndIsSentToAddACard() {
        val app = App.instance
        val prefs = app.userPreferencesComponent.userPreferences()
        val apiKey = server.createAccount("empty@example.com", "x", AccountStatus(companyType = "business", roles = listOf("admin"), username = "Erin"))
        prefs.saveString("apiKey", apiKey)
        prefs.saveUserStatus(app.netComponent.retrofit().create(UserService::class.java).userStatus(apiKey).blockingFirst().data)
        UserStatusRouter(prefs, app.applicationPreferencesComponent.dismissPreferences(), app.filePreferencesComponent.filePreferences(), app)
            .navigateToHome()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DemoCompanyActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(DemoCompanyActivity::class.java, intent).setup().get()
        // Drains pending main-thread work so views filled after creation are in place before
        // searching.
        shadowOf(Looper.getMainLooper()).idle()
        val banner = String.format(activity.getString(R.string.gpDemoTrialBannerText), activity.getString(R.string.gpDemoPersonName))
        // The banner is the app's own format string filled with the demo person's name, so the
        // match holds for whichever translation is loaded; the !! fails the test when it is
        // absent.
        find(activity.window.decorView, banner)!!
        find(activity.window.decorView, activity.getString(R.string.dvuGenerate2))!!.performClick()
        assertEquals(CardAttachActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
