// Stand-in for Firebase Functions (not served by the registries here): the client of callable
// functions for one app and region. It only builds the callable's address: the system property
// `api.base.url` (ApiConfig.BASE_URL_PROPERTY) points it at `<base>functions/<name>`; otherwise it is
// the real callable host `https://<region>-<projectId>.cloudfunctions.net/<name>`.
package com.google.firebase.functions

import app.config.ApiConfig
import com.google.firebase.FirebaseApp
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class FirebaseFunctions private constructor(private val app: FirebaseApp, private val region: String) {

    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(this, name)

    /** Read at each call, so a base URL set after this client was made still counts. */
    internal fun urlOf(name: String): HttpUrl {
        val base = System.getProperty(ApiConfig.BASE_URL_PROPERTY)
        if (base != null) return base.toHttpUrl().newBuilder().addPathSegment("functions").addPathSegment(name).build()
        val projectId = checkNotNull(app.options.projectId) { "FirebaseOptions has no projectId" }
        return "https://$region-$projectId.cloudfunctions.net/".toHttpUrl().newBuilder().addPathSegment(name).build()
    }

    companion object {
        @JvmStatic
        fun getInstance(app: FirebaseApp, region: String): FirebaseFunctions = FirebaseFunctions(app, region)
    }
}
