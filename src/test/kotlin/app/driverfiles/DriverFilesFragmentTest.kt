package app.driverfiles

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.App
import com.cyvavan.app.R
import extensions.withArgs
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer
import java.io.File
import java.util.Base64

class FilesHostActivity : AppCompatActivity()

@RunWith(RobolectricTestRunner::class)
class DriverFilesFragmentTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Firebase Sessions posts to a service that Robolectric binds with no binder; without a
            // default handler, Crashlytics ends the JVM on that background NPE.
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
            server = StubServer().startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun texts(rv: RecyclerView) = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.file_name_text)?.text?.toString() }

    @Test
    fun driverSeesFilesAndDownloadOpensTheFile() {
        val key = server.createAccount("files@example.com", "x")
        val prefs = App.instance.userPreferencesComponent.userPreferences()
        prefs.saveString("apiKey", key)
        prefs.saveString("time_zone", "UTC")
        val content = Base64.getEncoder().encodeToString("card-bytes".toByteArray())
        val file = server.addDriverFile(key, 42, "card1.ddd", content)
        server.addDriverFile(key, 42, "card2.ddd", content, System.currentTimeMillis() / 1000 - 3600)

        val activity = Robolectric.buildActivity(FilesHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DriverFilesFragment().withArgs("driver_id" to 42L)).commitNow()
        val rv = activity.findViewById<RecyclerView>(R.id.relativeRecycler)
        idleUntil { texts(rv).size == 2 }
        assertEquals(listOf("card1.ddd", "card2.ddd"), texts(rv))

        rv.getChildAt(0).findViewById<android.view.View>(R.id.download_icon).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", view.data!!.scheme)
        assertEquals("card-bytes", File(activity.filesDir, "driver/card1.ddd").readText())
        assertNotNull(server.account(key)!!.driverFiles[42]!!.first { it.hash == file.hash }.downloadedAt)
    }
}
