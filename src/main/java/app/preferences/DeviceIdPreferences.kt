/*
 * Stores one installation identifier in the private "device_preferences" store; getDeviceId
 * returns an empty string until generateDeviceId has run.
 */
package app.preferences

import android.content.Context

import com.cyvavan.app.App

import java.util.UUID

class DeviceIdPreferences(application: App) {

    private val preferencesName = "device_preferences"
    private val preferences = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    private val deviceIdKey = "dui"

    /**
     * Each call overwrites the stored value with a new random UUID.
     */
    fun generateDeviceId() {

        val uuid = UUID.randomUUID()

        val deviceId = uuid.toString()
        preferences.edit().putString(deviceIdKey, deviceId).apply()

    }

    fun getDeviceId(): String {
        return preferences.getString(deviceIdKey, "") ?: ""
    }

}
