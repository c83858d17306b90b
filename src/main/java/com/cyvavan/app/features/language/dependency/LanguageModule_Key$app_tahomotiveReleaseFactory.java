/*
 * Derives a String key from UserPreferences through the module. get reads the preferences provider
 * and passes the value to the static method, which calls the module and rejects null. Because the
 * key is computed at get time, it reflects the preferences as they are when first requested; the
 * component then caches that value.
 */
package com.cyvavan.app.features.language.dependency;

import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_Key$app_tahomotiveReleaseFactory implements Factory<String> {
  private final LanguageModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public LanguageModule_Key$app_tahomotiveReleaseFactory(LanguageModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public String get() {
    return key$app_tahomotiveRelease(module, userPreferencesProvider.get());
  }

  public static LanguageModule_Key$app_tahomotiveReleaseFactory create(LanguageModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    return new LanguageModule_Key$app_tahomotiveReleaseFactory(module, userPreferencesProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null for the key.
   */
  public static String key$app_tahomotiveRelease(LanguageModule instance, UserPreferences userPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.key$app_tahomotiveRelease(userPreferences));
  }
}
