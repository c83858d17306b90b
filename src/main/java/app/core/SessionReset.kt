package app.core

import android.content.Context
import android.content.Intent
import app.preferences.DismissPreferences
import app.preferences.FilePreferences
import app.preferences.UserPreferences
import app.network.UserApi
import com.google.firebase.messaging.FirebaseMessaging
import com.cyvavan.app.ui.login.LoginActivity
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
                .h(P7.a_2.b())
                .e(v7.a_2.a())
                .f({ }, IgnoreFailure)
        removeFirebaseToken(userPreferences)
        Thread {
            deleteInstanceId()
        }.start()
        Z4.a_2.a(s5.a_2.a).d("user_id", "No user ID")
        userPreferences.resetPreferences()
        filePreferences.clearUploadState()
        applicationPreferences.clearDismissals()
        if (ctx != null) {
            val intent = Intent(ctx, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }
    }

    private fun removeFirebaseToken(userPreferences: UserPreferences) {
        val params = HashMap<String, String>()
        params["token"] = userPreferences.getPushToken()
        // remove firebase token from server
        UserApi().removeToken2(params)
                .h(P7.a_2.b())
                .e(v7.a_2.a())
                .j(P7.a_2.b())
                .f({
                    ta.a_2.a.a("Firebase token remove : OK")
                }, LogFailure)
    }

    private fun deleteInstanceId() {
        try {
            FirebaseMessaging.r().o()
            com.google.firebase.installations.c_2.t().k()
        } catch (e: IOException) {
            ta.a_2.a.a("Failed to delete instanceId with exception: ${e.localizedMessage}")
        }
    }

    private val IgnoreFailure: (Throwable) -> Unit = {
        // no operation on fail
    }

    private val LogFailure: (Throwable) -> Unit = {
        ta.a_2.a.a("Failed to remove Firebase token: ${it.localizedMessage}")
    }
}
