package com.cyvavan.app

import android.os.Build
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import I3.j_2
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

object SlackErrorReporter {

    /**
     * The client is bound to the europe-west2 region, where the callable must be deployed.
     */
    private var functions: FirebaseFunctions = FirebaseFunctions.getInstance(
        z4.f_2.l(),
        "europe-west2")



    /**
     * A null result or non-string data makes the cast throw, so the returned task fails.
     */
    private fun extractThrowableResult(task: j_2<*>): String {
        val result = task.l() as HttpsCallableResult?
        return result?.data as String
    }

    private fun extractMessageResult(task: j_2<*>): String {
        val result = task.l() as HttpsCallableResult?
        return result?.data as String
    }

    fun reportErrorMessage(errorMessage: String): j_2<String> {

        // A missing user ID is sent as the text "null" because toString is called on it.
        val data = hashMapOf(
            "platform" to ":android:",
            "app" to "sampleapp".capitalize(Locale.ROOT),
            "version" to "1.17.2 (321)",
            "user" to App.getInstance().userPreferencesComponent.userPreferences().getUserId().toString(),
            "error" to errorMessage,
        )

        return functions.getHttpsCallable("postErrorToSlack")
            .call(data)
            .h(::extractMessageResult)
    }

    fun reportThrowable(throwable: Throwable): j_2<String> {

        val sw = StringWriter()
        throwable.printStackTrace(PrintWriter(sw))

        // The stack trace is wrapped in triple backticks so the message shows it as a code block.
        val data = hashMapOf(
            "platform" to ":android: ${Build.VERSION.RELEASE}",
            "app" to "sampleapp".capitalize(Locale.ROOT),
            "version" to "1.17.2 (321)",
            "user" to App.getInstance().userPreferencesComponent.userPreferences().getUserId().toString(),
            "error" to "${throwable.message}\n\n```$sw```",
        )

        return functions.getHttpsCallable("postErrorToSlack")
            .call(data)
            .h(::extractThrowableResult)
    }
}
