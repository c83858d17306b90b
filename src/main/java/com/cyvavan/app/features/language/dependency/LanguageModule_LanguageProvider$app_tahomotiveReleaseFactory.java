/*
 * Produces a LanguageProvider through the module from the list of language codes and the user
 * preferences. get resolves both providers on every call and passes them to the static method,
 * which delegates to the module and rejects a null result. The component supplies both inputs as
 * fixed instances, so each call sees the same list and preferences objects.
 */
package com.cyvavan.app.features.language.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.language.api.LanguageProvider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_LanguageProvider$app_tahomotiveReleaseFactory implements Factory<LanguageProvider> {
  private final LanguageModule module;

  private final Provider<List<String>> codesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public LanguageModule_LanguageProvider$app_tahomotiveReleaseFactory(LanguageModule module,
      Provider<List<String>> codesProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.codesProvider = codesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public LanguageProvider get() {
    // Nothing here checks the list's contents, so an empty list passes straight to the module.
    return languageProvider$app_tahomotiveRelease(module, codesProvider.get(), userPreferencesProvider.get());
  }

  public static LanguageModule_LanguageProvider$app_tahomotiveReleaseFactory create(LanguageModule module,
      Provider<List<String>> codesProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new LanguageModule_LanguageProvider$app_tahomotiveReleaseFactory(module, codesProvider, userPreferencesProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static LanguageProvider languageProvider$app_tahomotiveRelease(LanguageModule instance, List<String> codes,
      UserPreferences userPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.languageProvider$app_tahomotiveRelease(codes, userPreferences));
  }
}
