/*
 * Drives the company details form with Robolectric against a StubServer that is started once for
 * the class and closed after it. Each test signs in, may seed the stub account, then opens the
 * activity. The tests then check the screen's texts, the save button's state, field errors and the
 * company record the stub holds. The first test covers loading and saving a seeded company. The
 * second covers the legal address rule and how field errors replace each other.
 */
package com.cyvavan.app.features.companydetails

import android.content.Intent
import app.preferences.UserPreferences.AccountType
import app.preferences.UserPreferences.UserRole
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.button
import com.cyvavan.app.features.field
import com.cyvavan.app.features.prefs
import com.cyvavan.app.features.settle
import com.cyvavan.app.features.signIn
import com.cyvavan.app.features.texts
import com.cyvavan.app.features.type
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.Company
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CompanyDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer().startForApp() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private val app = App.instance
    private val save get() = app.getString(R.string.save_changes)
    /**
     * Sets the activity up, then treats the company name field holding text as the sign that
     * loading finished; runCatching turns a field not built yet, or a null editText hit by !!,
     * into false so settle keeps polling.
     */
    private fun open() = Robolectric.buildActivity(CompanyDetailsActivity::class.java, Intent(app, CompanyDetailsActivity::class.java))
        .setup().get().window.decorView.also { screen ->
            settle { runCatching { screen.field(app.getString(R.string.company_name)).editText!!.text.isNotEmpty() }.getOrDefault(false) }
        }

    @Test
    fun adminCompletesTheCompanyAndItIsSaved() {
        val key = signIn(server, AccountType.BUSINESS, UserRole.ADMIN)
        server.seed(key) { company = Company("Fleet Co", "fleet@example.com", null, "LT", "en", null, null, null, null, null, null) }
        val screen = open()
        assertTrue(screen.texts().containsAll(listOf("Fleet Co", "fleet@example.com", "Lithuania")))
        assertFalse(screen.button(save).isEnabled)

        screen.type(app.getString(R.string.invoice_emails), "bills@example.com")
        screen.type(app.getString(R.string.register_number), "R-1")
        screen.button(save).performClick()
        // Saving is asynchronous, so wait until the stub holds the new register number before
        // comparing the whole record.
        settle { server.account(key)!!.company!!.reg_number == "R-1" }

        // Fields seeded as null come back as empty strings, and the country stays the code LT
        // although the screen showed a country name.
        assertEquals(Company("Fleet Co", "fleet@example.com", "", "LT", "en", "bills@example.com", "R-1", "", "", "", ""), server.account(key)!!.company)
        assertTrue(app.getString(R.string.changes_saved) in screen.texts())
    }

    @Test
    fun addressIsRequiredWithDriversAndFieldErrorsReplaceEachOther() {
        val key = signIn(server, AccountType.BUSINESS, UserRole.ADMIN)
        // A driver count of 2 makes the legal address mandatory: with emails and register number
        // filled, save stays disabled until the address is typed.
        prefs().saveString("driver_count", "2")
        val screen = open()
        screen.type(app.getString(R.string.invoice_emails), "not-mail")
        screen.type(app.getString(R.string.register_number), "R-2")
        assertFalse(screen.button(save).isEnabled)
        screen.type(app.getString(R.string.legal_address), "Main st 1")
        screen.button(save).performClick()
        settle { screen.field(app.getString(R.string.invoice_emails)).error != null }
        assertEquals("Enter valid emails, separated by commas", screen.field(app.getString(R.string.invoice_emails)).error)

        screen.type(app.getString(R.string.invoice_emails), "a@example.com")
        screen.type(app.getString(R.string.email), "broken")
        screen.button(save).performClick()
        settle { screen.field(app.getString(R.string.email)).error != null }
        assertEquals("Enter a valid email", screen.field(app.getString(R.string.email)).error)
        // The second error must replace the first, and neither attempt may reach the server, so
        // the stub's company stays null.
        assertNull(screen.field(app.getString(R.string.invoice_emails)).error)
        assertNull(server.account(key)!!.company)
    }
}
