/*
 * Checks the violation dialog by account type. A business admin writes the manager's comment while
 * the driver's comment stays read-only, and an account of unknown type makes opening the dialog
 * throw. Each test logs in with its own account and goes through openViolation, which seeds one
 * day carrying a driver comment and taps its violation row.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import app.core.DateRangeUtils
import app.databinding.EditFormBinding
import app.preferences.UserPreferences
import com.cyvavan.app.models.activitygraph.activity.ActivitiesModel
import com.cyvavan.app.ui.activitygraph.graphlist.ActivitiesHostActivity
import com.cyvavan.app.ui.activitygraph.graphlist.dialogOf
import com.cyvavan.app.ui.activitygraph.graphlist.graphDay
import com.cyvavan.app.ui.activitygraph.graphlist.graphStyles
import com.cyvavan.app.ui.activitygraph.graphlist.login
import com.cyvavan.app.ui.activitygraph.graphlist.tapRow
import com.cyvavan.app.ui.violation.ui.driver.texts
import com.cyvavan.app.ui.violation.ui.driver.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class ViolationDetailDialogTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer().startForApp() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Seeds a day one day before the default end with the driver comment "late ferry". It launches
     * the host, waits for the row and taps it, and leaves waiting for the dialog to the caller.
     */
    private fun openViolation(apiKey: String): ActivitiesHostActivity {
        server.seed(apiKey) {
            activities[9L] = ActivitiesModel(listOf(graphDay(DateRangeUtils.defaultDate(false) - 86400, "Weekly rest", "h7", "late ferry")), graphStyles())
        }
        val activity = Robolectric.buildActivity(ActivitiesHostActivity::class.java).setup().get()
        waitFor { texts(activity.window.decorView).contains("Weekly rest") }
        tapRow(activity.window.decorView, "Weekly rest")
        return activity
    }

    @Test
    fun aManagerWritesTheManagersCommentAndTheDriversStays() {
        val apiKey = server.login(UserPreferences.AccountType.BUSINESS, UserPreferences.UserRole.ADMIN)
        val activity = openViolation(apiKey)
        waitFor { dialogOf(activity)?.view != null }
        val form = EditFormBinding.bind(dialogOf(activity)!!.requireView())
        assertEquals("late ferry", form.titleTask.text.toString())
        // The driver's comment is shown but not focusable, so a manager cannot edit it.
        assertFalse(form.titleTask.isFocusable)

        // Tapping the name icon is expected to reveal the manager field and its send icon. The
        // wait covers that before text is entered.
        form.nameIcon.performClick()
        waitFor { form.userNameIcon.isShown }
        form.userName.setText("Checked with the driver")
        form.userNameIcon.performClick()
        // Reads the server's stored comments afresh on each call.
        val comments = { server.account(apiKey)!!.activities[9L]!!.data[0].violations[0].comments }
        waitFor { comments().managerComment != null }

        assertEquals("Checked with the driver", comments().managerComment)
        // Saving the manager's comment must leave the stored driver comment unchanged.
        assertEquals("late ferry", comments().driverComment)
    }

    @Test
    fun anAccountOfUnknownTypeCannotOpenTheDialog() {
        val apiKey = server.login(UserPreferences.AccountType.UNKNOWN)
        // The exception must escape the block, whether it is raised while opening the screen or
        // while waitFor runs the main looper.
        assertThrows(IllegalArgumentException::class.java) {
            val activity = openViolation(apiKey)
            waitFor { dialogOf(activity)?.view != null }
        }
    }
}
