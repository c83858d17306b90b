/*
 * Builds a LanguageUpdater from a LanguageService, the user preferences and a String key, all
 * taken from providers. get resolves the three providers in that order, then the static method
 * calls the module and rejects a null result. Resolving the service can reach the network
 * component's Retrofit on first use, and resolving the key reads the preferences. So the first get
 * has those side effects, and the component caches the result.
 */
package com.cyvavan.app.features.language.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.api.LanguageService;
import com.cyvavan.app.features.language.api.LanguageUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_LanguageUpdater$app_tahomotiveReleaseFactory implements Factory<LanguageUpdater> {
  private final LanguageModule module;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<String> keyProvider;

  public LanguageModule_LanguageUpdater$app_tahomotiveReleaseFactory(LanguageModule module,
      Provider<LanguageService> languageServiceProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<String> keyProvider) {
    this.module = module;
    this.languageServiceProvider = languageServiceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public LanguageUpdater get() {
    // If any provider throws, for example on a null Retrofit from the network component, no
    // updater is built and the exception propagates to the caller of get.
    return languageUpdater$app_tahomotiveRelease(module, languageServiceProvider.get(), userPreferencesProvider.get(), keyProvider.get());
  }

  public static LanguageModule_LanguageUpdater$app_tahomotiveReleaseFactory create(LanguageModule module,
      Provider<LanguageService> languageServiceProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<String> keyProvider) {
    return new LanguageModule_LanguageUpdater$app_tahomotiveReleaseFactory(module, languageServiceProvider, userPreferencesProvider, keyProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null.
   */
  public static LanguageUpdater languageUpdater$app_tahomotiveRelease(LanguageModule instance,
      LanguageService languageService, UserPreferences userPreferences, String key) {
    return Preconditions.checkNotNullFromProvides(instance.languageUpdater$app_tahomotiveRelease(languageService, userPreferences, key));
  }
}
