/*
 * Tracks file upload state in the private "file_preferences" store. putString writes any key, and
 * clearUploadState removes the name, date and failure entries together.
 */
package app.preferences

import android.content.Context

import com.cyvavan.app.App

class FilePreferences(application: App) {

    private val preferencesName = "file_preferences"
    private val preferences = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    private val fileNameKey = "file_name"
    private val uploadFailedKey = "file_upload_failed"
    private val uploadDateKey = "file_upload_date"

    fun clearUploadState() {
        preferences.edit().remove(fileNameKey).apply()
        preferences.edit().remove(uploadDateKey).apply()
        preferences.edit().remove(uploadFailedKey).apply()
    }

    /**
     * Accepts any key, including the upload keys that clearUploadState removes.
     */
    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }



}
