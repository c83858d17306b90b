// The start command's runner (see README "Start"): it starts the stub backend on loopback, points the
// app at it and lets Robolectric start the app from its manifest and launch its launcher activity,
// then prints the screens it went through.
package stub

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.cyvavan.app.App
import com.cyvavan.app.SplashActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppRunner

@RunWith(AppRunner::class)
class StartApp {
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

    @Test
    fun start() {
        val app = App.instance
        println("== started ${app.javaClass.name} (${app.packageName})")
        println("   backend: ${app.networkComponent.service().baseUrl()} (stub server)")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("   launcher: ${SplashActivity::class.java.simpleName}")
        var next: Intent? = show(launcher)
        while (next != null) {
            println("   -> ${next.component?.className}")
            next = show(next)
        }
    }

    /** Runs the intent's activity as Android would (no onStart after a finish in onCreate); returns what it started. */
    private fun show(intent: Intent): Intent? {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, intent).create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(controller.get()).nextStartedActivity
    }
}
