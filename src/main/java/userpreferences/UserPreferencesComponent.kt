/*
 * Singleton Dagger component that supplies UserPreferences from the app and user preferences
 * modules.
 */
package userpreferences

import app.preferences.UserPreferences
import dagger.Component
import modules.AppModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, UserPreferencesModule::class])
interface UserPreferencesComponent {
    fun userPreferences(): UserPreferences
}
