/*
 * Posts error reports to the postErrorToSlack callable Firebase function in the europe-west2
 * region. Both report methods build a map holding the platform, app name, fixed version, user ID
 * and error text. They call the function and return a Task that resolves to the function's result
 * data cast to String; callers may ignore it.
 */
package com.cyvavan.app

import android.os.Build
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

object SlackErrorReporter {

    /**
     * Initialised on first use of this object from the default FirebaseApp, so App.initFirebase
     * must have run by then.
     */
    private var functions: FirebaseFunctions = FirebaseFunctions.getInstance(
        FirebaseApp.getInstance(),
        "europe-west2")



    private fun extractThrowableResult(task: Task<*>): String {
        val result = task.result as HttpsCallableResult?
        return result?.data as String
    }

    private fun extractMessageResult(task: Task<*>): String {
        val result = task.result as HttpsCallableResult?
        return result?.data as String
    }

    fun reportErrorMessage(errorMessage: String): Task<String> {

        // The user field is getUserId().toString(), so a missing ID is sent as the text "null".
        val data = hashMapOf(
            "platform" to ":android:",
            "app" to "sampleapp".capitalize(Locale.ROOT),
            "version" to "1.17.2 (321)",
            "user" to App.instance.userPreferencesComponent.userPreferences().getUserId().toString(),
            "error" to errorMessage,
        )

        return functions.getHttpsCallable("postErrorToSlack")
            .call(data)
            .continueWith(::extractMessageResult)
    }

    /**
     * The stack trace is printed into a string and appended after the message inside a
     * triple-backtick block, so it is posted as preformatted text. The platform field here also
     * carries the OS release.
     */
    fun reportThrowable(throwable: Throwable): Task<String> {

        val sw = StringWriter()
        throwable.printStackTrace(PrintWriter(sw))

        val data = hashMapOf(
            "platform" to ":android: ${Build.VERSION.RELEASE}",
            "app" to "sampleapp".capitalize(Locale.ROOT),
            "version" to "1.17.2 (321)",
            "user" to App.instance.userPreferencesComponent.userPreferences().getUserId().toString(),
            "error" to "${throwable.message}\n\n```$sw```",
        )

        return functions.getHttpsCallable("postErrorToSlack")
            .call(data)
            .continueWith(::extractThrowableResult)
    }
}
