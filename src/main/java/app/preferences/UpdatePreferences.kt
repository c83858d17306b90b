/*
 * Remembers when, and for which version code, an update prompt was last shown, in the private
 * "update_preferences" store. Both properties read 0 until first set.
 */
package app.preferences

import android.content.Context

import com.cyvavan.app.App

class UpdatePreferences(application: App) {

    private val preferencesName = "update_preferences"
    private val preferences = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    private val lastShownDateKey = "last_shown_date_ms"
    private val lastShownVersionKey = "last_shown_version_code"

    /**
     * Assignments take effect in memory at once through apply; the disk write happens later.
     */
    var lastShownDateMs: Long
        get() = preferences.getLong(lastShownDateKey, 0)
        set(value) = preferences.edit().putLong(lastShownDateKey, value).apply()

    var lastShownVersionCode: Int
        get() = preferences.getInt(lastShownVersionKey, 0)
        set(value) = preferences.edit().putInt(lastShownVersionKey, value).apply()


}
