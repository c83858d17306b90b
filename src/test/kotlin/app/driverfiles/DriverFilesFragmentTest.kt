/*
 * Drives DriverFilesFragment inside a bare host activity against a StubServer shared by the whole
 * class, with the API key and time zone written to user preferences first. Each test seeds driver
 * files on the server, adds the fragment for one driver_id and idles through settle until the list
 * or a started activity appears. The tests cover opening a downloaded file through a chooser,
 * paging and the date filter. They also cover downloads that are expected to fail with a toast and
 * open nothing.
 */
package app.driverfiles

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.settle
import extensions.withArgs
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer
import java.io.File
import java.util.Base64

/**
 * A host with no content of its own; the fragment is added into android.R.id.content.
 */
class FilesHostActivity : AppCompatActivity()

@RunWith(RobolectricTestRunner::class)
class DriverFilesFragmentTest {

    companion object {
        /**
         * One server serves the whole class, so accounts from earlier tests stay on it; each test
         * therefore uses its own email and driver ids.
         */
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

    /** FileProvider caches its roots statically, and each Robolectric test has another filesDir. */
    @org.junit.Before
    fun forgetFileProviderRoots() =
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as HashMap<*, *>).clear() }

    /**
     * Delegates to settle; the tests call it before every assertion that depends on background
     * loading.
     */
    private fun idleUntil(done: () -> Boolean) = settle(done)

    /**
     * Only rows that contain a file_name_text view are counted, so a loading footer or other rows
     * are skipped.
     */
    private fun texts(rv: RecyclerView) = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.file_name_text)?.text?.toString() }

    @Test
    fun driverSeesFilesAndDownloadOpensTheFile() {
        val key = server.createAccount("files@example.com", "x")
        val prefs = App.instance.userPreferencesComponent.userPreferences()
        prefs.saveString("apiKey", key)
        prefs.saveString("time_zone", "UTC")
        val content = Base64.getEncoder().encodeToString("card-bytes".toByteArray())
        val file = server.addDriverFile(key, 42, "card1.ddd", content)
        // The second file is an hour older, and the list is expected to show the newer card1.ddd
        // first.
        server.addDriverFile(key, 42, "card2.ddd", content, System.currentTimeMillis() / 1000 - 3600)

        val activity = Robolectric.buildActivity(FilesHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DriverFilesFragment().withArgs("driver_id" to 42L)).commitNow()
        val rv = activity.findViewById<RecyclerView>(R.id.relativeRecycler)
        idleUntil { texts(rv).size == 2 }
        assertEquals(listOf("card1.ddd", "card2.ddd"), texts(rv))

        rv.getChildAt(0).findViewById<android.view.View>(R.id.download_icon).performClick()
        // The download runs in the background, so the chooser is read only after some activity has
        // been started.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", view.data!!.scheme)
        // The file is expected under filesDir/driver with the decoded bytes, and the server is
        // expected to mark it as downloaded.
        assertEquals("card-bytes", File(activity.filesDir, "driver/card1.ddd").readText())
        assertNotNull(server.account(key)!!.driverFiles[42]!!.first { it.hash == file.hash }.downloadedAt)
    }

    /**
     * Reads names from the adapter's items rather than from child views, so rows that are not laid
     * out are still counted.
     */
    private fun names(rv: RecyclerView) =
        (rv.adapter as adapters.ItemAdapter<*>).items.filterIsInstance<app.ui.item.DriverFileItem>().map { it.driverFile.fileName }

    @Test
    fun filesArePagedBySevenAndTheDateFilterReloadsTheRange() {
        val key = server.createAccount("files2@example.com", "x")
        val prefs = App.instance.userPreferencesComponent.userPreferences()
        prefs.saveString("apiKey", key)
        prefs.saveString("time_zone", "UTC")
        val now = System.currentTimeMillis() / 1000
        (1..9).forEach { server.addDriverFile(key, 7, "f$it.ddd", "AAAA", now - it * 3600L) }
        server.addDriverFile(key, 7, "old.ddd", "AAAA", now - 60 * 86_400L)

        val activity = Robolectric.buildActivity(FilesHostActivity::class.java).setup().get()
        val fragment = DriverFilesFragment().withArgs("driver_id" to 7L)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rv = activity.findViewById<RecyclerView>(R.id.relativeRecycler)
        idleUntil { rv.adapter!!.itemCount >= 7 }
        assertEquals((1..7).map { "f$it.ddd" }, names(rv))
        assertEquals(8, rv.adapter!!.itemCount) // seven rows and the loading footer

        // Loading the next page adds f8 and f9, and the count of 9 shows that no footer remains.
        fragment.onLoadMore()
        idleUntil { rv.adapter!!.itemCount == 9 }
        assertEquals((1..9).map { "f$it.ddd" }, names(rv))

        val header = activity.findViewById<android.view.View>(R.id.headerBinding)
        header.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = shadowOf(activity).nextStartedActivityForResult
        assertEquals("date", filter.intent.getStringExtra("filter_type"))
        // A range from 61 to 59 days ago contains only old.ddd, so the reloaded list must hold it
        // alone.
        shadowOf(activity).receiveResult(filter.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("start_date", now - 61 * 86_400L).putExtra("end_date", now - 59 * 86_400L))
        idleUntil { names(rv) == listOf("old.ddd") }
        assertEquals(listOf("old.ddd"), names(rv))
    }

    @Test
    fun aFileNamedOutsideTheFolderOrGoneFromTheServerIsNotOpened() {
        val key = server.createAccount("files3@example.com", "x")
        val prefs = App.instance.userPreferencesComponent.userPreferences()
        prefs.saveString("apiKey", key)
        prefs.saveString("time_zone", "UTC")
        // Driver 5's file name reaches outside the folder; driver 6's gone.ddd is deleted from the
        // server after the list has loaded.
        server.addDriverFile(key, 5, "../evil.ddd", "AAAA")
        server.addDriverFile(key, 6, "gone.ddd", "AAAA")
        server.addDriverFile(key, 6, "kept.ddd", "BBBB", System.currentTimeMillis() / 1000 - 3600)
        val error = App.instance.getString(R.string.unknown_error)

        for (driver in listOf(5L, 6L)) {
            val activity = Robolectric.buildActivity(FilesHostActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, DriverFilesFragment().withArgs("driver_id" to driver)).commitNow()
            val rv = activity.findViewById<RecyclerView>(R.id.relativeRecycler)
            idleUntil { texts(rv).isNotEmpty() }
            // The removal happens after listing, so the row stays visible but its download cannot
            // succeed on the server.
            if (driver == 6L) server.account(key)!!.driverFiles[6]!!.removeIf { it.fileName == "gone.ddd" }
            // Clears earlier toasts so that the toast awaited below comes from this click.
            org.robolectric.shadows.ShadowToast.reset()
            rv.getChildAt(0).findViewById<android.view.View>(R.id.download_icon).performClick()
            idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
            assertEquals(error, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            assertEquals(null, shadowOf(activity).nextStartedActivity)
            // No file may be written under filesDir from the relative name.
            assertTrue(!File(activity.filesDir, "evil.ddd").exists())
            if (driver == 6L) {
                // The failed download leaves the next one working.
                rv.getChildAt(1).findViewById<android.view.View>(R.id.download_icon).performClick()
                idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
                assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
            }
        }
    }
}
