/*
 * Builds a LanguageViewModel.Factory through the module, using a language provider and a language
 * updater pulled from the given providers. get resolves both dependencies on every call and hands
 * them to the static method. That method calls the module and rejects a null result. The
 * component's DoubleCheck wrapping is what limits this to one instance.
 */
package com.cyvavan.app.features.language.dependency;

import com.cyvavan.app.features.language.LanguageViewModel;
import com.cyvavan.app.features.language.api.LanguageProvider;
import com.cyvavan.app.features.language.api.LanguageUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_Factory$app_tahomotiveReleaseFactory implements Factory<LanguageViewModel.Factory> {
  private final LanguageModule module;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<LanguageUpdater> languageUpdaterProvider;

  public LanguageModule_Factory$app_tahomotiveReleaseFactory(LanguageModule module,
      Provider<LanguageProvider> languageProvider,
      Provider<LanguageUpdater> languageUpdaterProvider) {
    this.module = module;
    this.languageProvider = languageProvider;
    this.languageUpdaterProvider = languageUpdaterProvider;
  }

  @Override
  public LanguageViewModel.Factory get() {
    // Both providers are called on every get, so any caching depends on how the passed providers
    // were built; in the component, both are memoized.
    return factory$app_tahomotiveRelease(module, languageProvider.get(), languageUpdaterProvider.get());
  }

  public static LanguageModule_Factory$app_tahomotiveReleaseFactory create(LanguageModule module,
      Provider<LanguageProvider> languageProvider,
      Provider<LanguageUpdater> languageUpdaterProvider) {
    return new LanguageModule_Factory$app_tahomotiveReleaseFactory(module, languageProvider, languageUpdaterProvider);
  }

  /**
   * Can be called without a factory instance, and throws a NullPointerException if the module
   * returns null.
   */
  public static LanguageViewModel.Factory factory$app_tahomotiveRelease(LanguageModule instance,
      LanguageProvider languageProvider, LanguageUpdater languageUpdater) {
    return Preconditions.checkNotNullFromProvides(instance.factory$app_tahomotiveRelease(languageProvider, languageUpdater));
  }
}
