/*
 * Exposes SettingsModule's view-model method as a Dagger Factory of SettingsViewModel, combining a
 * SettingsActivity with a SettingsViewModel.Factory. get fetches the activity and then the factory
 * from their providers and passes them to the module through the static helper, which also serves
 * callers already holding both objects. The result is not kept, so every get calls the module
 * anew.
 */
package com.cyvavan.app.features.settings.dependency;

import com.cyvavan.app.features.settings.SettingsActivity;
import com.cyvavan.app.features.settings.SettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ViewModel$app_tahomotiveReleaseFactory implements Factory<SettingsViewModel> {
  private final SettingsModule module;

  private final Provider<SettingsActivity> activityProvider;

  private final Provider<SettingsViewModel.Factory> factoryProvider;

  public SettingsModule_ViewModel$app_tahomotiveReleaseFactory(SettingsModule module,
      Provider<SettingsActivity> activityProvider,
      Provider<SettingsViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  public static SettingsModule_ViewModel$app_tahomotiveReleaseFactory create(SettingsModule module,
      Provider<SettingsActivity> activityProvider,
      Provider<SettingsViewModel.Factory> factoryProvider) {
    return new SettingsModule_ViewModel$app_tahomotiveReleaseFactory(module, activityProvider, factoryProvider);
  }

  public static SettingsViewModel viewModel$app_tahomotiveRelease(SettingsModule instance,
      SettingsActivity activity, SettingsViewModel.Factory factory) {
    // The module's null view model is rejected here with a NullPointerException, so it never
    // reaches the activity's field.
    return Preconditions.checkNotNullFromProvides(instance.viewModel$app_tahomotiveRelease(activity, factory));
  }

  @Override
  public SettingsViewModel get() {
    return viewModel$app_tahomotiveRelease(module, activityProvider.get(), factoryProvider.get());
  }
}
