/*
 * Removes the trial and update-recommendation dismissal flags from the private
 * "application_preferences" store, so both read as absent afterwards.
 */
package app.preferences

import android.content.Context

import com.cyvavan.app.App

class DismissPreferences(application: App) {

    companion object {
        private const val firstUseKey = "first_use"
    }

    private val preferencesName = "application_preferences"
    private val preferences = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    private val trialDismissedKey = "trial_dismissed"
    private val updateDismissedKey = "recommend_update_dismissed"

    /**
     * Each removal is its own edit. It is written to disk asynchronously but is visible in memory
     * at once.
     */
    fun clearDismissals() {
        preferences.edit().remove(trialDismissedKey).apply()
        preferences.edit().remove(updateDismissedKey).apply()
    }

}
