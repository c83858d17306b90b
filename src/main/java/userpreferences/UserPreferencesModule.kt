/*
 * Dagger module that builds UserPreferences from the App; the singleton scope lets each component
 * keep a single instance.
 */
package userpreferences

import app.preferences.UserPreferences
import com.cyvavan.app.App
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UserPreferencesModule {
    @Provides
    @Singleton
    fun provideUserPreferences(application: App): UserPreferences = UserPreferences(application)
}
