/*
 * Dagger component exposing DismissPreferences, assembled from AppModule and
 * ApplicationPreferencesModule.
 */
package applicationpreferences

import app.preferences.DismissPreferences
import dagger.Component
import modules.AppModule
import javax.inject.Singleton

/**
 * Singleton scope keeps one DismissPreferences per component.
 */
@Singleton
@Component(modules = [AppModule::class, ApplicationPreferencesModule::class])
interface ApplicationPreferencesComponent {
    fun dismissPreferences(): DismissPreferences
}
