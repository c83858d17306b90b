// The start command's runner (see README "Start"): it starts the stub backend on loopback, points the
// app at it and lets Robolectric start the app from its manifest, then prints what started.
package stub

import com.cyvavan.app.App
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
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
        println("   logged in: ${app.netComponent.sessionManager.isLoggedIn}")
        println("   launcher: not in the build yet (see build-support/skipped-sources.txt)")
    }
}
