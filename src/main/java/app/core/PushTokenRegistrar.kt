/*
 * Sends the device's FCM push token to the backend once. It reads the stored token and starts an
 * asynchronous Firebase fetch if none is stored. Then, if the token has not been sent and both a
 * token and an API key are present, it posts the token with the device id through Retrofit. On
 * success it records the sent flag in user preferences. A token fetched by this call may be stored
 * only after the check below has run, in which case it is sent on a later call.
 */
package app.core

import com.google.firebase.messaging.FirebaseMessaging
import com.cyvavan.app.App
import com.cyvavan.app.api.UserService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Helper to register push token with backend.
 */
object PushTokenRegistrar {
    fun registerPushToken() {
        val retrofit = App.instance.netComponent.retrofit()
        val userPrefs = App.instance.netComponent.userPreferences()
        val deviceIdPrefs = App.instance.netComponent.deviceIdPreferences()

        // Fetch the FCM token if none is stored yet
        val existing = userPrefs.getPushToken()
        if (existing.isNullOrEmpty()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A null result is stored as an empty string, the same value stored on
                    // failure.
                    userPrefs.setPushToken(task.result ?: "")
                } else {
                    // An empty token makes the later check return early and lets the next call
                    // fetch again.
                    userPrefs.setPushToken("")
                }
            }
        }

        // If already sent or no token/api key yet, bail
        if (userPrefs.isPushTokenSent()) return
        // Read again rather than reusing existing, so a token stored by an earlier fetch's
        // listener is picked up.
        val token = userPrefs.getPushToken()
        if (token.isNullOrEmpty() || !userPrefs.hasApiKey()) return

        val body = HashMap<String, String>().apply {
            put("token", token)
            put("id", deviceIdPrefs.getDeviceId())
        }

        // The request runs on the io scheduler, and its result is handled on the main thread.
        retrofit.create(UserService::class.java)
            .pushToken(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("pushSaveStatus : ${it.status}")
                userPrefs.setPushTokenSent(true)
            }, {
                // Errors are only logged and the sent flag stays false, so the next call tries
                // again.
                Timber.e(it)
            })
    }
}
