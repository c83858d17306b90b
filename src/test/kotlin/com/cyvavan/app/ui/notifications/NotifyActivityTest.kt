/*
 * Tests the notifications screen against a StubServer shared by the class. Rows come from the
 * server, and a swipe removes a row at once and offers undo in a snackbar. The server copy is only
 * expected to go once that snackbar is dismissed. Each test writes the apiKey and a UTC time zone
 * into the preferences before building the activity, and reaches private fields by reflection to
 * call the swipe callback and the snackbar directly. Loading happens off the main thread, so
 * checks wait with settle until the expected text or state appears.
 */
package com.cyvavan.app.ui.notifications

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.settle
import com.google.android.material.snackbar.Snackbar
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
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class NotifyActivityTest {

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

    private val prefs get() = App.instance.userPreferencesComponent.userPreferences()

    private fun idleUntil(done: () -> Boolean) = settle(done)

    /**
     * Collects the text of every TextView under v, depth-first, so assertions need not know the
     * row layout.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(key: String): NotifyActivity {
        // Both values are written before the activity is built, so they are in place when it
        // starts.
        prefs.saveString("apiKey", key)
        prefs.saveString("time_zone", "UTC")
        return Robolectric.buildActivity(NotifyActivity::class.java).setup().get()
    }

    /** The screen's own swipe callback, as ItemTouchHelper calls it when a row is swiped away. */
    private fun swipe(activity: NotifyActivity, list: RecyclerView, position: Int) {
        val field = NotifyActivity::class.java.getDeclaredField("swipeCallback").apply { isAccessible = true }
        (field.get(activity) as ItemTouchHelper.Callback).onSwiped(list.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.LEFT)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun snackbar(activity: NotifyActivity) =
        NotifyActivity::class.java.getDeclaredField("snackbar").apply { isAccessible = true }.get(activity) as Snackbar

    @Test
    fun userSeesNotificationsAndOneSwipedAwayStaysGone() {
        val key = server.createAccount("notify@example.com", "x")
        val first = server.addNotification(key, "Card file analysed")
        server.addNotification(key, "Download due soon")
        val activity = open(key)
        val list = activity.findViewById<RecyclerView>(R.id.rv_notifications)
        idleUntil { "Download due soon" in texts(list) }
        assertTrue(texts(list).containsAll(listOf("Card file analysed", "Download due soon")))

        swipe(activity, list, 0)
        assertFalse("Card file analysed" in texts(list))
        // Dismissing the snackbar gives up the undo. The test then waits until the server no
        // longer holds that notification before reopening the screen.
        snackbar(activity).dismiss()
        idleUntil { server.account(key)!!.notifications.none { it.id == first } }
        // A fresh screen reloads from the server, showing that the removal persisted.
        val again = open(key).findViewById<RecyclerView>(R.id.rv_notifications)
        idleUntil { "Download due soon" in texts(again) }
        assertEquals(listOf("Download due soon"), server.account(key)!!.notifications.map { it.message })
        assertFalse("Card file analysed" in texts(again))
    }

    @Test
    fun undoRestoresTheRowAndAnEmptyListClearsTheFlag() {
        val key = server.createAccount("notify2@example.com", "x")
        val id = server.addNotification(key, "Only one")
        val activity = open(key)
        val list = activity.findViewById<RecyclerView>(R.id.rv_notifications)
        idleUntil { "Only one" in texts(list) }

        swipe(activity, list, 0)
        // Swiping away the only row clears has_notifications at once, before any undo.
        assertFalse(prefs.getBoolean("has_notifications", true))
        snackbar(activity).view.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idleUntil { "Only one" in texts(list) }
        assertTrue("Only one" in texts(list))
        assertTrue(prefs.getBoolean("has_notifications", false))
        // A short pause gives any stray delete request time to reach the server before the test
        // checks that the undone notification is still there.
        Thread.sleep(300)
        assertTrue(server.account(key)!!.notifications.any { it.id == id })

        // The flag is set first, so only the screen loading an empty list can turn it false.
        prefs.saveBoolean("has_notifications", true)
        val empty = open(server.createAccount("notify3@example.com", "x"))
        idleUntil { !prefs.getBoolean("has_notifications", true) }
        assertFalse(prefs.getBoolean("has_notifications", true))
        // An empty list leaves the screen open.
        assertFalse(empty.isFinishing)
    }

    @Test
    fun leavingWhileTheListLoadsLoadsItAgainOnReturn() {
        val key = server.createAccount("notify4@example.com", "x")
        server.addNotification(key, "Card file analysed")
        prefs.saveString("apiKey", key)
        prefs.saveString("time_zone", "UTC")
        // While the test holds the server's accounts, the server can't answer, so the user leaves before the list comes.
        val accounts = StubServer::class.java.getDeclaredField("accounts").apply { isAccessible = true }.get(server)!!
        // The screen is set up, paused and stopped while the monitor is held, so its first load
        // cannot finish. The lock is released before restart, so the load on return can be
        // answered.
        val screen = synchronized(accounts) { Robolectric.buildActivity(NotifyActivity::class.java).setup().pause().stop() }
        screen.restart().start().resume()
        val list = screen.get().findViewById<RecyclerView>(R.id.rv_notifications)
        idleUntil { "Card file analysed" in texts(list) }
        assertTrue("Card file analysed" in texts(list))
    }
}
