/*
 * Creates FilePreferences from the App that AppModule provides; @Singleton lets the component keep
 * the first instance it creates.
 */
package filepreferences

import app.preferences.FilePreferences
import com.cyvavan.app.App
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FilePreferencesModule {
    @Provides
    @Singleton
    fun provideFilePreferences(application: App): FilePreferences = FilePreferences(application)
}
