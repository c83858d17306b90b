/*
 * Dagger subcomponent scoped to one settings activity. The factory takes the activity, a list of
 * code strings and the user preferences, and inject then fills the activity's fields from
 * SettingsModule.
 */
package com.cyvavan.app.features.settings.dependency

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.settings.SettingsActivity
import dagger.BindsInstance
import dagger.Subcomponent
import app.preferences.UserPreferences

@Subcomponent(modules = [SettingsModule::class])
@ActivityScope
interface SettingsComponent {

    fun inject(settingsActivity: SettingsActivity)

    @Subcomponent.Factory
    interface Factory {

        // All three arguments become injectable as they are, so SettingsModule can ask for
        // List<String> and UserPreferences without providing them itself.
        fun create(
            @BindsInstance settingsActivity: SettingsActivity,
            @BindsInstance codes: List<String>,
            @BindsInstance userPreferences: UserPreferences
        ): SettingsComponent

    }
}
