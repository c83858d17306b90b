/*
 * Adapts RegisterModule's viewModel method to Dagger's Factory interface. get pulls the activity
 * and a RegisterViewModel.Factory from their providers and passes both to the module, and the
 * static viewModel helper makes the same call for callers that already hold the arguments. Nothing
 * is cached here, so each get calls the module again, and any reuse comes from an outer wrapper
 * such as DoubleCheck.
 */
package com.cyvavan.app.features.register.dependency;

import com.cyvavan.app.features.register.ui.RegisterActivity;
import com.cyvavan.app.features.register.ui.RegisterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ViewModelFactory implements Factory<RegisterViewModel> {
  private final Provider<RegisterActivity> activityProvider;

  private final Provider<RegisterViewModel.Factory> factoryProvider;

  private final RegisterModule module;

  public RegisterModule_ViewModelFactory(RegisterModule module,
      Provider<RegisterActivity> activityProvider,
      Provider<RegisterViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  public static RegisterModule_ViewModelFactory create(RegisterModule module,
      Provider<RegisterActivity> activityProvider,
      Provider<RegisterViewModel.Factory> factoryProvider) {
    return new RegisterModule_ViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static RegisterViewModel viewModel(RegisterModule instance, RegisterActivity activity,
      RegisterViewModel.Factory factory) {
    // Throws NullPointerException if the module returns null, so this factory never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.viewModel(activity, factory));
  }

  @Override
  public RegisterViewModel get() {
    return viewModel(module, activityProvider.get(), factoryProvider.get());
  }
}
