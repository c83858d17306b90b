/*
 * Produces the ChangePasswordViewModel by passing a ChangePasswordViewModel.Factory and a
 * ChangePasswordActivity to the module's view model method. Both are fetched from their providers
 * on each get(), then the static helper calls the module and rejects a null result. In
 * DaggerChangePasswordComponent the activity provider returns the very activity the component was
 * created for.
 */
package com.cyvavan.app.features.changepassword.dependency;

import com.cyvavan.app.features.changepassword.ChangePasswordActivity;
import com.cyvavan.app.features.changepassword.ChangePasswordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordModule_ViewModel$app_tahomotiveReleaseFactory implements Factory<ChangePasswordViewModel> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordViewModel.Factory> factoryProvider;

  private final Provider<ChangePasswordActivity> activityProvider;

  public ChangePasswordModule_ViewModel$app_tahomotiveReleaseFactory(ChangePasswordModule module,
      Provider<ChangePasswordViewModel.Factory> factoryProvider,
      Provider<ChangePasswordActivity> activityProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // On first use, fetching the factory can trigger the chain down to the API component's
    // getChangePasswordProcess.
    return viewModel$app_tahomotiveRelease(module, factoryProvider.get(), activityProvider.get());
  }

  public static ChangePasswordModule_ViewModel$app_tahomotiveReleaseFactory create(
      ChangePasswordModule module, Provider<ChangePasswordViewModel.Factory> factoryProvider,
      Provider<ChangePasswordActivity> activityProvider) {
    return new ChangePasswordModule_ViewModel$app_tahomotiveReleaseFactory(module, factoryProvider, activityProvider);
  }

  public static ChangePasswordViewModel viewModel$app_tahomotiveRelease(ChangePasswordModule instance,
      ChangePasswordViewModel.Factory factory, ChangePasswordActivity activity) {
    // Throws if the module returns null instead of a view model.
    return Preconditions.checkNotNullFromProvides(instance.viewModel$app_tahomotiveRelease(factory, activity));
  }
}
