/*
 * Sends one plain message and one throwable through SlackErrorReporter, waits for each returned
 * Task, and checks the fields of the two reports the stub server received. Both reports carry the
 * same app name, version and the user id stored beforehand. Only the throwable's platform includes
 * the Android release, and its error text embeds the stack trace in a code fence.
 */
package com.cyvavan.app

import android.os.Build
import android.os.Looper
import com.google.android.gms.tasks.Task
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class SlackErrorReporterTest {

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

    /** The HTTP call runs on a worker; the continuation is posted to the main looper, which the test runs. */
    private fun <T> await(task: Task<T>): T {
        // Ten-second limit; past it the assert below fails instead of the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (!task.isComplete && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("task did not complete", task.isComplete)
        // A failed task rethrows its cause, so the test shows it.
        task.exception?.let { throw it }
        return task.result
    }

    @Test
    fun messagesAndThrowablesArePostedToTheSlackFunction() {
        // This id appears as "user" in both reports.
        App.instance.userPreferencesComponent.userPreferences().setUserId("42")

        assertEquals("ok", await(SlackErrorReporter.reportErrorMessage("card read failed")))
        assertEquals("ok", await(SlackErrorReporter.reportThrowable(IllegalStateException("upload broke"))))

        // The message comes first and the throwable second, because the second report is sent only
        // after the first task has completed.
        val (message, throwable) = server.errorReports
        assertEquals(":android:", message["platform"])
        assertEquals("Sampleapp", message["app"])
        assertEquals("1.17.2 (321)", message["version"])
        assertEquals("42", message["user"])
        assertEquals("card read failed", message["error"])

        assertEquals(":android: ${Build.VERSION.RELEASE}", throwable["platform"])
        assertEquals("Sampleapp", throwable["app"])
        assertEquals("1.17.2 (321)", throwable["version"])
        assertEquals("42", throwable["user"])
        val error = throwable["error"] as String
        // The text is the message, a blank line, then the stack trace fenced with ```.
        assertTrue(error, error.startsWith("upload broke\n\n```java.lang.IllegalStateException: upload broke"))
        assertTrue(error, error.endsWith("```"))
    }
}
