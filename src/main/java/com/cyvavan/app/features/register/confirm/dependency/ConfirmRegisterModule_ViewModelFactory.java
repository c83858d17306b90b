/*
 * Supplies the confirm-register view model by giving the module both the activity and a view-model
 * factory, each fetched from its own provider. On every call, get pulls the activity first, then
 * the factory, and forwards both to the static method. Any reuse of a single view model therefore
 * comes from the caller wrapping this factory, not from this class.
 */
package com.cyvavan.app.features.register.confirm.dependency;

import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterActivity;
import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmRegisterModule_ViewModelFactory implements Factory<ConfirmRegisterViewModel> {
  private final ConfirmRegisterModule module;

  private final Provider<ConfirmRegisterActivity> activityProvider;

  private final Provider<ConfirmRegisterViewModel.Factory> factoryProvider;

  public ConfirmRegisterModule_ViewModelFactory(ConfirmRegisterModule module,
      Provider<ConfirmRegisterActivity> activityProvider,
      Provider<ConfirmRegisterViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConfirmRegisterViewModel get() {
    // Both providers are read on every call. If the factory provider is cached, repeated calls
    // share one view-model factory.
    return viewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static ConfirmRegisterModule_ViewModelFactory create(ConfirmRegisterModule module,
      Provider<ConfirmRegisterActivity> activityProvider,
      Provider<ConfirmRegisterViewModel.Factory> factoryProvider) {
    return new ConfirmRegisterModule_ViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static ConfirmRegisterViewModel viewModel(ConfirmRegisterModule instance,
      ConfirmRegisterActivity activity, ConfirmRegisterViewModel.Factory factory) {
    // A null view model from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.viewModel(activity, factory));
  }
}
