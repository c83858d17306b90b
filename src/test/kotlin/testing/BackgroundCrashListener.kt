package testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Under Robolectric, Firebase Sessions binds a lifecycle service that has no binder and throws on one
 * of its own threads; Crashlytics' handler then ends the JVM (System.exit) when no default handler is
 * set, and surefire loses the whole run. This default handler prints such background errors instead.
 * Registered for every test run in pom.xml (surefire's `listener` property).
 */
class BackgroundCrashListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught on ${thread.name}: $error")
        }
    }
}
