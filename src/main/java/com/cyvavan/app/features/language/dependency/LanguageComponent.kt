/*
 * Builds the activity-scoped graph for the language screen. The factory takes the network
 * component plus the activity, the language codes and the preferences as bound instances. Calling
 * inject then fills the activity's fields from that graph.
 */
package com.cyvavan.app.features.language.dependency

import dagger.BindsInstance
import dagger.Component
import app.di.NetworkComponent2
import app.preferences.UserPreferences
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.language.LanguageActivity

@ActivityScope
@Component(
    dependencies = [NetworkComponent2::class],
    modules = [LanguageModule::class]
)
interface LanguageComponent {

    @Component.Factory
    interface Factory {
        fun create(
            networkComponent: NetworkComponent2,
            @BindsInstance languageActivity: LanguageActivity,
            @BindsInstance codes: List<String?>,
            @BindsInstance userPreferences: UserPreferences
        ): LanguageComponent
    }

    fun inject(languageActivity: LanguageActivity)
}
