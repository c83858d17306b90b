/*
 * Wraps SettingsModule's language-provider method as a Dagger Factory of LanguageProvider, feeding
 * it the list of code strings and the UserPreferences from two providers. get reads the codes
 * first, then the preferences, and routes both through the static helper, which rejects a null
 * result. No instance is kept here, so repeated gets call the module again unless an outer wrapper
 * caches it.
 */
package com.cyvavan.app.features.settings.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.language.api.LanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SettingsModule_LanguageProvider$app_tahomotiveReleaseFactory implements Factory<LanguageProvider> {
  private final SettingsModule module;

  private final Provider<List<String>> codesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SettingsModule_LanguageProvider$app_tahomotiveReleaseFactory(SettingsModule module,
      Provider<List<String>> codesProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.codesProvider = codesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static SettingsModule_LanguageProvider$app_tahomotiveReleaseFactory create(
      SettingsModule module, Provider<List<String>> codesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SettingsModule_LanguageProvider$app_tahomotiveReleaseFactory(module, codesProvider, userPreferencesProvider);
  }

  public static LanguageProvider languageProvider$app_tahomotiveRelease(SettingsModule instance,
      List<String> codes, UserPreferences userPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.languageProvider$app_tahomotiveRelease(codes, userPreferences));
  }

  @Override
  public LanguageProvider get() {
    // In the settings component both providers return the objects passed to its factory, so each
    // call sees the same list and preferences.
    return languageProvider$app_tahomotiveRelease(module, codesProvider.get(), userPreferencesProvider.get());
  }
}
