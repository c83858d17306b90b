/*
 * Makes one DeviceIdPreferences per singleton component from the application it is given.
 */
package devicepreferences

import app.preferences.DeviceIdPreferences
import com.cyvavan.app.App
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DevicePreferencesModule {
    @Provides
    @Singleton
    fun provideDeviceIdPreferences(application: App): DeviceIdPreferences = DeviceIdPreferences(application)
}
