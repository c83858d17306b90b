/*
 * Checks which rows the profile menu shows for each account type and role, and which screen each
 * row starts. Row titles come from string resources. The tests filter the screen's texts down to
 * those four titles, so each list comparison checks both presence and order.
 */
package com.cyvavan.app.features.myprofile

import android.content.Intent
import app.preferences.UserPreferences.AccountType
import app.preferences.UserPreferences.UserRole
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.changepassword.ChangePasswordActivity
import com.cyvavan.app.features.companydetails.CompanyDetailsActivity
import com.cyvavan.app.features.deleteaccount.DeleteAccountActivity
import com.cyvavan.app.features.profiledetails.ProfileDetailsActivity
import com.cyvavan.app.features.settle
import com.cyvavan.app.features.signIn
import com.cyvavan.app.features.tap
import com.cyvavan.app.features.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class MyProfileActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer().startForApp() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    private val app = App.instance
    /**
     * These are the titles of the four menu rows, read from resources so that the checks follow
     * the current locale.
     */
    private val companyDetails = app.getString(R.string.myDashboard_itemCompanyDetails_title)
    private val details = app.getString(R.string.myProfile_itemDetails_title)
    private val password = app.getString(R.string.myProfile_itemChangePassword_title)
    private val delete = app.getString(R.string.myProfile_itemDeleteAccount_title)

    private fun open() = Robolectric.buildActivity(MyProfileActivity::class.java, Intent(app, MyProfileActivity::class.java)).setup().get()
        .also { settle() }

    /**
     * Signs in with the given type and role, opens a fresh screen and returns the row titles
     * shown, in screen order, ignoring all other texts.
     */
    private fun rows(type: AccountType, role: UserRole): List<String> {
        signIn(server, type, role)
        return open().window.decorView.texts().filter { it in listOf(companyDetails, details, password, delete) }
    }

    @Test
    fun adminRowsOpenTheirScreens() {
        signIn(server, AccountType.BUSINESS, UserRole.ADMIN)
        val activity = open()
        assertEquals(listOf(companyDetails, details, password, delete), activity.window.decorView.texts().filter { it in listOf(companyDetails, details, password, delete) })
        // nextStartedActivity consumes each tap's launch, so every check sees only the screen
        // started by its own row.
        mapOf(companyDetails to CompanyDetailsActivity::class.java, details to ProfileDetailsActivity::class.java,
            password to ChangePasswordActivity::class.java, delete to DeleteAccountActivity::class.java).forEach { (row, screen) ->
            activity.window.decorView.tap(row)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun rowsFollowAccountTypeAndRole() {
        // A private driver may delete the account but gets no company details, while business
        // users and drivers get neither.
        assertEquals(listOf(details, password, delete), rows(AccountType.PRIVATE, UserRole.DRIVER))
        assertEquals(listOf(details, password), rows(AccountType.BUSINESS, UserRole.USER))
        assertEquals(listOf(details, password), rows(AccountType.BUSINESS, UserRole.DRIVER))
    }
}
