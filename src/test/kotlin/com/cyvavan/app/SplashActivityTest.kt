/*
 * Starts SplashActivity with a stored API key and checks which screen it opens next, for stub
 * accounts of each kind and state. start stores the key and runs the launcher's lifecycle.
 * nextScreen then idles the main looper until a started activity appears, since the status reply
 * arrives from another thread. Every account gets a fresh email, so one shared server holds them
 * all. The last test also turns the network off and on through the shadow ConnectivityManager to
 * reach the no-connection screen and its retry.
 */
package com.cyvavan.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.cyvavan.app.features.blocked.BlockedActivity
import com.cyvavan.app.features.dashboard.demo.company.DemoCompanyActivity
import com.cyvavan.app.features.dashboard.demo.driver.DemoDriverActivity
import com.cyvavan.app.features.dashboard.real.company.CompanyActivity
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.features.trialblocked.TrialBlockedActivity
import com.cyvavan.app.features.trialexpired.TrialExpiredActivity
import com.cyvavan.app.ui.connection.NoConnectionActivity
import com.cyvavan.app.ui.download.CardAttachActivity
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
import org.robolectric.shadows.ShadowNetworkInfo
import stub.Access
import stub.AccountStatus
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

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
     * Read from the app's preferences component on each use.
     */
    private val prefs get() = App.instance.userPreferencesComponent.userPreferences()

    /** Starts the launcher as the app would with [apiKey] stored, and returns the screen it opens. */
    private fun start(apiKey: String): Intent {
        prefs.saveString("apiKey", apiKey)
        // Only create runs first; if the launcher finishes in onCreate, the remaining lifecycle
        // steps are skipped.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume()
        return nextScreen(controller.get())
    }

    private fun nextScreen(activity: SplashActivity): Intent {
        val splash = shadowOf(activity)
        // 1200 rounds of 50 ms, about a minute; peeking leaves the intent queued until it is taken
        // and returned.
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            splash.peekNextStartedActivity()?.let { return splash.nextStartedActivity }
            Thread.sleep(50)
        }
        throw AssertionError("splash opened no screen")
    }

    /**
     * nanoTime makes each email unique.
     */
    private fun account(status: AccountStatus) = server.createAccount("u${System.nanoTime()}@example.com", "pw", status)

    @Test
    fun startWithoutKeyOpensLoginAndWithKeyOpensHome() {
        // An empty key opens login.
        assertEquals(LoginActivity::class.java.name, start("").component?.className)

        // A driver with files and a driver id opens the real driver home, which receives the id.
        val home = start(account(AccountStatus(roles = listOf("driver"), filesCount = 2, driverId = 7)))
        assertEquals(DriverActivity::class.java.name, home.component?.className)
        assertEquals(7L, home.getLongExtra("driver_id", 0))
    }

    @Test
    fun statusRoutesEachKindOfAccountToItsHome() {
        fun home(status: AccountStatus) = start(account(status)).component?.className
        // A driver without files gets the demo home. A business admin gets the real company home
        // when it has drivers or vehicles and the demo one otherwise. A kiosk driver with a file
        // goes to card attach.
        assertEquals(DemoDriverActivity::class.java.name, home(AccountStatus(roles = listOf("driver"))))
        assertEquals(CompanyActivity::class.java.name, home(AccountStatus(roles = listOf("admin"), companyType = "business", driverCount = "3")))
        assertEquals(CompanyActivity::class.java.name, home(AccountStatus(roles = listOf("admin"), companyType = "business", vehicleCount = 1)))
        assertEquals(DemoCompanyActivity::class.java.name, home(AccountStatus(roles = listOf("admin"), companyType = "business")))
        assertEquals(CardAttachActivity::class.java.name, home(AccountStatus(roles = listOf("kiosk", "driver"), filesCount = 1)))
        // The trial gate holds private accounts only.
        assertEquals(TrialBlockedActivity::class.java.name, home(AccountStatus(status = "trial_blocked", filesCount = 1)))
        // The trial-blocked status also leaves the expired flag set in the preferences.
        assertTrue(prefs.isSubscriptionExpired())
        // The same status on a business account passes on to the driver home.
        assertEquals(DriverActivity::class.java.name, home(AccountStatus(status = "trial_blocked", companyType = "business", filesCount = 1)))
    }

    @Test
    fun refusedStatusOpensGateScreensOrEndsTheSession() {
        // Admin role unless another is given.
        fun refused(access: Access, roles: List<String> = listOf("admin")) = start(account(AccountStatus(access = access, roles = roles)))
        assertEquals(BlockedActivity::class.java.name, refused(Access.BLOCKED).component?.className)
        assertEquals(TrialExpiredActivity::class.java.name, refused(Access.TRIAL_EXPIRED).component?.className)
        // A private account with no data lands on the demo driver home, marked expired through its
        // extra.
        val demo = refused(Access.PRIVATE_NO_DATA, listOf("driver"))
        assertEquals(DemoDriverActivity::class.java.name, demo.component?.className)
        assertTrue(demo.getBooleanExtra("expired", false))

        // A key the server no longer takes: online the session ends, offline the user is asked to reconnect.
        val stale = account(AccountStatus())
        // From here the server refuses this key.
        server.account(stale)!!.loggedIn = false
        assertEquals(LoginActivity::class.java.name, start(stale).component?.className)
        // Ending the session clears the stored key, which is why it is saved again below.
        assertFalse(prefs.hasApiKey())
        val cm = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network.
        shadowOf(cm).setActiveNetworkInfo(null)
        prefs.saveString("apiKey", stale)
        // setup runs the whole lifecycle at once, and this activity is kept for the retry.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val noConnection = nextScreen(splash)
        assertEquals(NoConnectionActivity::class.java.name, noConnection.component?.className)

        // Back online, "retry" fetches the status again.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        server.account(stale)!!.loggedIn = true
        // RESULT_OK from the no-connection screen makes the splash fetch the status again; with
        // the key accepted once more, it reaches the demo driver home.
        shadowOf(splash).receiveResult(noConnection, Activity.RESULT_OK, null)
        assertEquals(DemoDriverActivity::class.java.name, nextScreen(splash).component?.className)
    }
}
