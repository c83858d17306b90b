/*
 * Dagger module that creates DismissPreferences from the App instance that AppModule supplies.
 */
package applicationpreferences

import app.preferences.DismissPreferences
import com.cyvavan.app.App
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationPreferencesModule {
    /**
     * Singleton scope makes this run once per component.
     */
    @Provides
    @Singleton
    fun provideDismissPreferences(application: App): DismissPreferences = DismissPreferences(application)
}
