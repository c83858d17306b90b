/*
 * Signs the user out: subscribes a server logout using the stored api key and a push token removal
 * request on io threads, deletes the Firebase messaging token and installation on a separate
 * thread, then clears user, upload and dismissal preferences and opens the login screen. Neither
 * request is awaited, so local state is cleared whatever the server answers.
 */
package app.core

import android.content.Context
import android.content.Intent
import app.preferences.DismissPreferences
import app.preferences.FilePreferences
import app.preferences.UserPreferences
import app.network.UserApi
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.cyvavan.app.ui.login.LoginActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException

object SessionReset {
    // Clears the user's session, stored preferences and returns to the login screen
    @JvmStatic
    fun resetSession(
            ctx: Context?,
            userPreferences: UserPreferences,
            filePreferences: FilePreferences,
            applicationPreferences: DismissPreferences
    ) {
        // server call with the stored api key
        UserApi().logout2(userPreferences.getString("apiKey", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, IgnoreFailure)
        // Called before the preference reset so the push token is read while still stored.
        removeFirebaseToken(userPreferences)
        // Runs on its own thread, so resetSession returns without waiting for the deletion.
        Thread {
            deleteInstanceId()
        }.start()
        Firebase.crashlytics.setCustomKey("user_id", "No user ID")
        userPreferences.resetPreferences()
        filePreferences.clearUploadState()
        applicationPreferences.clearDismissals()
        // With a null context the state is still cleared but no screen opens.
        if (ctx != null) {
            val intent = Intent(ctx, LoginActivity::class.java)
            // Clearing the task means Back cannot return to screens of the signed-out user.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }
    }

    private fun removeFirebaseToken(userPreferences: UserPreferences) {
        val params = HashMap<String, String>()
        params["token"] = userPreferences.getPushToken()
        // remove firebase token from server
        UserApi().removeToken2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe({
                    Timber.d("Firebase token remove : OK")
                }, LogFailure)
    }

    private fun deleteInstanceId() {
        // Only IOException is caught; any other exception ends this background thread.
        try {
            FirebaseMessaging.getInstance().deleteToken()
            FirebaseInstallations.getInstance().delete()
        } catch (e: IOException) {
            Timber.d("Failed to delete instanceId with exception: ${e.localizedMessage}")
        }
    }

    /**
     * Handles logout errors so a failed call does not reach RxJava's default error handler.
     */
    private val IgnoreFailure = Consumer<Throwable> {
        // no operation on fail
    }

    private val LogFailure = Consumer<Throwable> {
        Timber.d("Failed to remove Firebase token: ${it.localizedMessage}")
    }
}
