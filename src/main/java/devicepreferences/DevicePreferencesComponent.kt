/*
 * Singleton component that gives out the device id preferences built from its two modules.
 */
package devicepreferences

import app.preferences.DeviceIdPreferences
import dagger.Component
import modules.AppModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, DevicePreferencesModule::class])
interface DevicePreferencesComponent {
    fun deviceIdPreferences(): DeviceIdPreferences
}
