/*
 * Dagger singleton component built from the app and network modules; it hands out one Retrofit
 * client, the user and device id preferences, and the session manager.
 */
package net

import app.preferences.DeviceIdPreferences
import app.preferences.UserPreferences
import dagger.Component
import modules.AppModule
import modules.NetModule
import retrofit2.Retrofit
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetModule::class])
interface NetComponent {
    fun retrofit(): Retrofit

    fun userPreferences(): UserPreferences

    fun deviceIdPreferences(): DeviceIdPreferences

    val sessionManager: SessionManager
}
