/*
 * Exposes SettingsModule's factory method as a Dagger Factory of SettingsViewModel.Factory. get
 * fetches a SettingsDataProvider and then a LanguageProvider from the two providers passed to
 * create, and passes them to the module through the static helper, which callers already holding
 * both objects can use directly. Nothing is cached at this level, so each get calls both providers
 * and the module anew.
 */
package com.cyvavan.app.features.settings.dependency;

import com.cyvavan.app.features.language.api.LanguageProvider;
import com.cyvavan.app.features.settings.SettingsViewModel;
import com.cyvavan.app.features.settings.api.SettingsDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_Factory$app_tahomotiveReleaseFactory implements Factory<SettingsViewModel.Factory> {
  private final SettingsModule module;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<LanguageProvider> languageProvider;

  public SettingsModule_Factory$app_tahomotiveReleaseFactory(SettingsModule module,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<LanguageProvider> languageProvider) {
    this.module = module;
    this.settingsDataProvider = settingsDataProvider;
    this.languageProvider = languageProvider;
  }

  public static SettingsModule_Factory$app_tahomotiveReleaseFactory create(SettingsModule module,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<LanguageProvider> languageProvider) {
    return new SettingsModule_Factory$app_tahomotiveReleaseFactory(module, settingsDataProvider, languageProvider);
  }

  public static SettingsViewModel.Factory factory$app_tahomotiveRelease(SettingsModule instance,
      SettingsDataProvider settingsDataProvider, LanguageProvider languageProvider) {
    // Throws NullPointerException when the module returns null, so the view-model provider
    // downstream never receives a null factory.
    return Preconditions.checkNotNullFromProvides(instance.factory$app_tahomotiveRelease(settingsDataProvider, languageProvider));
  }

  @Override
  public SettingsViewModel.Factory get() {
    return factory$app_tahomotiveRelease(module, settingsDataProvider.get(), languageProvider.get());
  }
}
