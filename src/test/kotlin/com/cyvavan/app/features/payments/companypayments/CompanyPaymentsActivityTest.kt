/*
 * Tests the company payments screen, whose button opens a web payments portal, against a stub
 * server. A signed-in link carries a web token that the server issued for the account, and with a
 * refused key the button falls back to a fixed portal address. Coming back to the screen after the
 * browser refreshes the account status, stores the company name and starts the company dashboard.
 */
package com.cyvavan.app.features.payments.companypayments

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.LottieScrollBinding
import com.cyvavan.app.App
import com.cyvavan.app.features.dashboard.demo.company.DemoCompanyActivity
import com.cyvavan.app.features.settle
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.AccountStatus
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class CompanyPaymentsActivityTest {

    /** The screen that opens this one (an app context may not start activities without a new task). */
    private val host by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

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
     * Stores the key, lets CompanyPaymentsActivity.open build the intent from the host, and
     * returns the controller so that a test can drive later lifecycle steps.
     */
    private fun open(apiKey: String) = run {
        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", apiKey)
        CompanyPaymentsActivity.open(host)
        Robolectric.buildActivity(CompanyPaymentsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    /**
     * Binds the layout to the first child of the content view, which is the root of the screen's
     * inflated layout.
     */
    private fun screen(activity: CompanyPaymentsActivity) =
        LottieScrollBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    private fun waitFor(condition: () -> Boolean) = settle(condition)

    @Test
    fun theButtonOpensTheSignedInPortalAndComingBackRefreshesTheStatusAndGoesHome() {
        val key = server.createAccount("company@example.com", "x",
            AccountStatus(companyType = "business", roles = listOf("admin"), companyName = "Fleet Ltd"))
        val controller = open(key)
        val activity = controller.get()
        // The token must exist before the click, or the link checked below would have nothing to
        // carry.
        waitFor { screen(activity).contentGroup.isVisible && server.account(key)!!.webTokens.isNotEmpty() }

        screen(activity).actionButton.performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // single() also checks that exactly one token was issued.
        assertEquals(server.baseUrl + "settings/payments?token=" + server.account(key)!!.webTokens.single(), browser.dataString)

        // Stopping and restarting the activity simulates leaving for the browser and coming back.
        controller.pause().stop().restart().start().resume()
        var home: Intent? = null
        waitFor { home = shadowOf(activity).nextStartedActivity; home != null }
        assertEquals(DemoCompanyActivity::class.java.name, home!!.component!!.className)
        // The company name from the refreshed status is saved under company_name.
        assertEquals("Fleet Ltd", App.instance.userPreferencesComponent.userPreferences().getString("company_name", ""))
    }

    @Test
    fun whenNoSignedInLinkComesTheButtonOpensThePortalPage() {
        // refused-key is not an account on the server, so no signed-in link is issued.
        val activity = open("refused-key").get()
        waitFor { screen(activity).contentGroup.isVisible }

        screen(activity).actionButton.performClick()
        assertEquals(CompanyPaymentsActivity.DEFAULT_PAYMENTS_URI, shadowOf(activity).nextStartedActivity.dataString)
    }
}
