/*
 * Declares the component that serves FilePreferences; @Singleton matches the provider's scope, so
 * one component keeps one instance.
 */
package filepreferences

import app.preferences.FilePreferences
import dagger.Component
import modules.AppModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, FilePreferencesModule::class])
interface FilePreferencesComponent {
    fun filePreferences(): FilePreferences
}
