/*
 * Wires the language screen. The view model is built from a factory that holds a provider and an
 * updater. The updater gets a service from Retrofit and the API key from preferences, and the list
 * parts share view type 600. Every binding is activity-scoped, so each exists once per component.
 */
package com.cyvavan.app.features.language.dependency

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import app.preferences.UserPreferences
import com.cyvavan.app.api.LanguageService
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.language.LanguageActivity
import com.cyvavan.app.features.language.LanguageViewModel
import com.cyvavan.app.features.language.api.LanguageProvider
import com.cyvavan.app.features.language.api.LanguageUpdater
import com.cyvavan.app.features.language.api.impl.LanguageProviderImpl
import com.cyvavan.app.features.language.api.impl.LanguageUpdaterImpl
import com.cyvavan.app.features.language.list.LanguageAdapter
import com.cyvavan.app.features.language.list.decorations.LanguageDecorationDelegate
import retrofit2.Retrofit

@Module
class LanguageModule {

    /**
     * ViewModelProviders returns the view model already held for this activity if there is one, so
     * the factory is used only when none exists yet.
     */
    @ActivityScope
    @Provides
    internal fun viewModel(activity: LanguageActivity, factory: LanguageViewModel.Factory) =
        ViewModelProviders.of(activity, factory)[LanguageViewModel::class.java]

    @ActivityScope
    @Provides
    internal fun factory(
        languageProvider: LanguageProvider,
        languageUpdater: LanguageUpdater
    ) =
        LanguageViewModel.Factory(
            languageProvider, languageUpdater
        )

    /**
     * This value is bound by the bare type String, so it is what languageUpdater receives as key.
     * It is read from preferences once per component.
     */
    @ActivityScope
    @Provides
    internal fun key(userPreferences: UserPreferences) = userPreferences.getApiKey()

    @ActivityScope
    @Provides
    internal fun languageProvider(
        codes: @JvmSuppressWildcards List<String>,
        userPreferences: UserPreferences
    ): LanguageProvider = LanguageProviderImpl(codes, userPreferences)

    /**
     * Neither this module nor the component factory binds Retrofit, so it comes from
     * NetworkComponent2.
     */
    @ActivityScope
    @Provides
    internal fun languageService(coroutineRetrofit: Retrofit) =
        coroutineRetrofit.create(LanguageService::class.java)

    @ActivityScope
    @Provides
    internal fun languageUpdater(
        languageService: LanguageService,
        userPreferences: UserPreferences,
        key: String
    ): LanguageUpdater = LanguageUpdaterImpl(languageService, userPreferences, key)

    @ActivityScope
    @Provides
    internal fun itemDecorationManager(): ItemDecorationManager = ItemDecorationManager().apply {
        // 600 must stay equal to LanguageAdapter.ViewType.LANGUAGE_VIEW_TYPE, or language rows
        // lose this decoration.
        addDelegate(600, LanguageDecorationDelegate())
    }

    @ActivityScope
    @Provides
    internal fun adapter() = LanguageAdapter()
}
