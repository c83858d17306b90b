/*
 * Dagger Factory for DeleteAccountViewModel that combines the activity and a
 * DeleteAccountViewModel.Factory through the module's viewModel$app_tahomotiveRelease method.
 * get() resolves the activity first and then the factory from the stored providers, and passes
 * both, with the module, to the static helper. The helper rejects a null result with
 * NullPointerException. In DaggerDeleteAccountComponent the activity provider wraps a fixed
 * instance and the factory provider is memoized, so repeated resolution here receives the same
 * inputs.
 */
package com.cyvavan.app.features.deleteaccount.dependency;

import com.cyvavan.app.features.deleteaccount.DeleteAccountActivity;
import com.cyvavan.app.features.deleteaccount.DeleteAccountViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ViewModel$app_tahomotiveReleaseFactory implements Factory<DeleteAccountViewModel> {
  private final DeleteAccountModule module;

  private final Provider<DeleteAccountActivity> activityProvider;

  private final Provider<DeleteAccountViewModel.Factory> factoryProvider;

  public DeleteAccountModule_ViewModel$app_tahomotiveReleaseFactory(DeleteAccountModule module,
      Provider<DeleteAccountActivity> activityProvider,
      Provider<DeleteAccountViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Java evaluates arguments left to right, so the activity provider is always queried before
    // the factory provider.
    return viewModel$app_tahomotiveRelease(module, activityProvider.get(), factoryProvider.get());
  }

  public static DeleteAccountModule_ViewModel$app_tahomotiveReleaseFactory create(
      DeleteAccountModule module, Provider<DeleteAccountActivity> activityProvider,
      Provider<DeleteAccountViewModel.Factory> factoryProvider) {
    return new DeleteAccountModule_ViewModel$app_tahomotiveReleaseFactory(module, activityProvider, factoryProvider);
  }

  public static DeleteAccountViewModel viewModel$app_tahomotiveRelease(DeleteAccountModule instance,
      DeleteAccountActivity activity, DeleteAccountViewModel.Factory factory) {
    // Wraps the module call so that a null view model surfaces as NullPointerException here
    // instead of reaching the injected activity.
    return Preconditions.checkNotNullFromProvides(instance.viewModel$app_tahomotiveRelease(activity, factory));
  }
}
