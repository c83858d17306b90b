/*
 * Gets a LanguageViewModel from the module, given the LanguageActivity and a
 * LanguageViewModel.Factory. get resolves both providers and passes them to the static method,
 * which calls the module and rejects a null result. In the component, resolving the factory
 * provider is what triggers building the language provider and updater. The component memoizes
 * this factory, so it is asked at most once per component.
 */
package com.cyvavan.app.features.language.dependency;

import com.cyvavan.app.features.language.LanguageActivity;
import com.cyvavan.app.features.language.LanguageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_ViewModel$app_tahomotiveReleaseFactory implements Factory<LanguageViewModel> {
  private final LanguageModule module;

  private final Provider<LanguageActivity> activityProvider;

  private final Provider<LanguageViewModel.Factory> factoryProvider;

  public LanguageModule_ViewModel$app_tahomotiveReleaseFactory(LanguageModule module,
      Provider<LanguageActivity> activityProvider,
      Provider<LanguageViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LanguageViewModel get() {
    return viewModel$app_tahomotiveRelease(module, activityProvider.get(), factoryProvider.get());
  }

  public static LanguageModule_ViewModel$app_tahomotiveReleaseFactory create(LanguageModule module,
      Provider<LanguageActivity> activityProvider,
      Provider<LanguageViewModel.Factory> factoryProvider) {
    return new LanguageModule_ViewModel$app_tahomotiveReleaseFactory(module, activityProvider, factoryProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static LanguageViewModel viewModel$app_tahomotiveRelease(LanguageModule instance, LanguageActivity activity,
      LanguageViewModel.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.viewModel$app_tahomotiveRelease(activity, factory));
  }
}
