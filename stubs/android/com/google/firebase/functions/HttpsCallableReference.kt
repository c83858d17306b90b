// Stand-in for Firebase Functions (not served by the registries here): one callable function. A call
// POSTs `{"data": <data as JSON>}` off the main thread and completes the task with the answer's
// "result" field; an HTTP error, an answer without "result" or an I/O failure fails the task.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class HttpsCallableReference internal constructor(private val functions: FirebaseFunctions, private val name: String) {

    fun call(data: Any?): Task<HttpsCallableResult> {
        val source = TaskCompletionSource<HttpsCallableResult>()
        executor.execute {
            try {
                source.setResult(post(data))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun post(data: Any?): HttpsCallableResult {
        val body = JsonObject().apply { add("data", gson.toJsonTree(data)) }
        val request = Request.Builder()
            .url(functions.urlOf(name))
            .post(gson.toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("Callable $name failed: HTTP ${response.code} $text")
            val answer = JsonParser.parseString(text)
            val result = (if (answer.isJsonObject) answer.asJsonObject.get("result") else null)
                ?: throw IOException("Callable $name answered without a result: $text")
            return HttpsCallableResult(gson.fromJson(result, Any::class.java))
        }
    }

    private companion object {
        val gson = Gson()
        val client = OkHttpClient.Builder().callTimeout(70, TimeUnit.SECONDS).build()
        val executor: Executor = Executors.newCachedThreadPool { r -> Thread(r, "firebase-functions").apply { isDaemon = true } }
    }
}
