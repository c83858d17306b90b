package app.preferences

import android.content.Context

import com.cyvavan.app.App

class UpdatePreferences(application: App) {

    private val preferencesName = "update_preferences"
    private val preferences = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    private val lastShownDateKey = "last_shown_date_ms"
    private val lastShownVersionKey = "last_shown_version_code"

    /**
     * Returns 0 when nothing was stored, which callers cannot tell apart from epoch time.
     */
    fun getLastShownDateMs() = preferences.getLong(lastShownDateKey, 0)
    fun setLastShownDateMs(value: Long) = preferences.edit().putLong(lastShownDateKey, value).apply()

    /**
     * Returns 0 when no version has been recorded yet.
     */
    fun getLastShownVersionCode() = preferences.getInt(lastShownVersionKey, 0)
    fun setLastShownVersionCode(value: Int) = preferences.edit().putInt(lastShownVersionKey, value).apply()


}
