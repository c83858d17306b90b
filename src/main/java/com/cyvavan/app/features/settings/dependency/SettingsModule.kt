/*
 * Builds the settings screen's objects inside the activity scope. The codes and preferences given
 * to the component feed a LanguageProviderImpl, which, together with SettingsDataProviderImpl,
 * builds the view model factory. That factory yields the SettingsViewModel. Every provider here is
 * @ActivityScope, so one component hands out a single instance of each.
 */
package com.cyvavan.app.features.settings.dependency

import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.language.api.LanguageProvider
import com.cyvavan.app.features.language.api.impl.LanguageProviderImpl
import com.cyvavan.app.features.settings.SettingsActivity
import com.cyvavan.app.features.settings.SettingsViewModel
import com.cyvavan.app.features.settings.api.SettingsDataProvider
import com.cyvavan.app.features.settings.api.impl.SettingsDataProviderImpl
import com.cyvavan.app.features.settings.list.SettingsAdapter
import dagger.Module
import dagger.Provides
import app.preferences.UserPreferences

@Module
class SettingsModule {

    /**
     * A ViewModelProvider keyed on the activity returns the view model already stored for it and
     * calls the factory only when none exists yet.
     */
    @ActivityScope
    @Provides
    internal fun viewModel(activity: SettingsActivity, factory: SettingsViewModel.Factory): SettingsViewModel =
        ViewModelProvider(activity, factory).get(SettingsViewModel::class.java)

    @ActivityScope
    @Provides
    internal fun factory(
        settingsDataProvider: SettingsDataProvider,
        languageProvider: LanguageProvider
    ) = SettingsViewModel.Factory(
        settingsDataProvider = settingsDataProvider,
        languageProvider = languageProvider
    )

    /**
     * Receives the codes and preferences bound through SettingsComponent.Factory.
     */
    @ActivityScope
    @Provides
    internal fun languageProvider(codes: List<String>, userPreferences: UserPreferences): LanguageProvider =
        LanguageProviderImpl(codes, userPreferences)

    @ActivityScope
    @Provides
    internal fun settingsDataProvider(): SettingsDataProvider = SettingsDataProviderImpl()

    @ActivityScope
    @Provides
    internal fun settingsAdapter(): SettingsAdapter = SettingsAdapter()

}
