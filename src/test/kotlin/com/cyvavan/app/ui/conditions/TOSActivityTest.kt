/*
 * Opens the document screen with a document_type extra and reads what its WebView was last loaded
 * with. The stub server's documents are keyed as "eng/" plus the type, and the shown HTML must
 * equal the stored text exactly. A type the server lacks yields the load-error string in the page
 * instead.
 */
package com.cyvavan.app.ui.conditions

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.cyvavan.app.App
import com.cyvavan.app.R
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
class TOSActivityTest {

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

    /** Opens the document screen as its openers do and returns the HTML its page got. */
    private fun shownDocument(type: String): String? {
        val intent = Intent(App.instance, TOSActivity::class.java).putExtra("document_type", type)
        val activity = Robolectric.buildActivity(TOSActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        // Polls up to 1200 times, 50 ms apart (about a minute), idling the main looper each time
        // so the activity's callbacks run. It returns the first loadDataWithBaseURL data, or null
        // on timeout.
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            web.lastLoadDataWithBaseURL?.let { return it.data }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun documentFromTheServerIsShownOrTheLoadErrorIfItHasNone() {
        server.termsOfUse["eng/terms_of_service"] = "<h1>Terms</h1>"
        server.termsOfUse["eng/privacy_policy"] = "<h1>Privacy</h1>"
        assertEquals("<h1>Terms</h1>", shownDocument("terms_of_service"))
        assertEquals("<h1>Privacy</h1>", shownDocument("privacy_policy"))
        // Only two documents are seeded, so this third type must fall back to the error text.
        assertEquals(App.instance.getString(R.string.pages_load_error), shownDocument("personal_data_processing"))
    }
}
