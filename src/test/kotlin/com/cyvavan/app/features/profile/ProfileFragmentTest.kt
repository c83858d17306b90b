/*
 * Checks the Profile tab by hosting ProfileFragment in a bare AppCompatActivity, against a
 * StubServer shared by the class. Each test signs in through the shared signIn helper, sets
 * subscription preferences, then reads every text on the decor view and taps rows by their label.
 * The tall screen qualifier gives room for all the menu rows. Menu order is checked by filtering
 * the screen's texts down to the menu labels, which keeps their on-screen order.
 */
package com.cyvavan.app.features.profile

import androidx.appcompat.app.AppCompatActivity
import app.preferences.UserPreferences.AccountType
import app.preferences.UserPreferences.UserRole
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.info.InfoActivity
import com.cyvavan.app.features.myprofile.MyProfileActivity
import com.cyvavan.app.features.prefs
import com.cyvavan.app.features.settings.SettingsActivity
import com.cyvavan.app.features.settle
import com.cyvavan.app.features.signIn
import com.cyvavan.app.features.tap
import com.cyvavan.app.features.texts
import com.cyvavan.app.ui.login.LoginActivity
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
import org.robolectric.annotation.Config
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ProfileFragmentTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer().startForApp() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private val app = App.instance
    /**
     * These are the labels in the order the menu is expected to show them. Comparing them with the
     * texts filtered by membership checks both which rows appear and their order.
     */
    private val menu get() = listOf(R.string.menu_download_unit_data, R.string.profile, R.string.menu_settings, R.string.info, R.string.menu_logout).map { app.getString(it) }

    /** The Profile tab page as the dashboards add it. */
    private fun open(): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before settle runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileFragment()).commitNow()
        settle()
        return host
    }

    @Test
    fun driverMenuShowsTheUserAndEachRowLeadsToItsScreen() {
        val key = signIn(server, AccountType.PRIVATE, UserRole.DRIVER)
        // With the subscription not expired, the download row is expected, so the full menu is
        // asserted.
        prefs().saveBoolean("is_subscription_expired", false)
        val host = open()
        val screen = host.window.decorView
        assertTrue(screen.texts().containsAll(listOf(prefs().getUsername()!!, prefs().getEmail()!!)))
        assertEquals(menu, screen.texts().filter { it in menu })

        screen.tap(app.getString(R.string.profile))
        assertEquals(MyProfileActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        screen.tap(app.getString(R.string.menu_settings))
        // Settings is started for a result, so it appears in the result queue rather than in the
        // plain started-activity queue.
        assertEquals(SettingsActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
        screen.tap(app.getString(R.string.info))
        assertEquals(InfoActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        screen.tap(app.getString(R.string.menu_logout))
        // The login start is not there at once after the logout tap, so the test waits until some
        // activity start is pending before reading it.
        settle { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // After logout the local API key is gone and the stub marks the account as logged out.
        assertFalse(prefs().hasApiKey())
        assertFalse(server.account(key)!!.loggedIn)
    }

    @Test
    fun expiredSubscriptionHidesCardDownloadAndCompaniesSeeTheirCounts() {
        signIn(server, AccountType.PRIVATE, UserRole.DRIVER)
        prefs().saveBoolean("is_subscription_expired", true)
        // For a private driver, an expired subscription drops only the first label, the unit-data
        // download.
        assertEquals(menu.drop(1), open().window.decorView.texts().filter { it in menu })

        // A second signIn in the same test switches to a business admin. The preferences set after
        // it supply the name, the driver count and the expired flag that the screen shows.
        signIn(server, AccountType.BUSINESS, UserRole.ADMIN)
        prefs().apply { setUsername("Fleet Co"); saveString("driver_count", "7"); saveBoolean("is_subscription_expired", true) }
        val company = open().window.decorView.texts()
        assertTrue(company.containsAll(listOf("Fleet Co", "7", "0")))
        // Unlike the driver case, the company keeps the download row even though its subscription
        // is expired.
        assertEquals(menu, company.filter { it in menu })
    }
}
