/*
 * Implements Dagger's MembersInjector for ConfirmRegisterActivity. It holds a
 * ConfirmRegisterViewModel provider, and injectMembers takes one instance from it and writes it
 * into the activity's viewModel field through the static injectViewModel helper.
 */
package com.cyvavan.app.features.register.confirm.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmRegisterActivity_MembersInjector implements MembersInjector<ConfirmRegisterActivity> {
  private final Provider<ConfirmRegisterViewModel> viewModelProvider;

  public ConfirmRegisterActivity_MembersInjector(Provider<ConfirmRegisterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConfirmRegisterActivity> create(
      Provider<ConfirmRegisterViewModel> viewModelProvider) {
    return new ConfirmRegisterActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ConfirmRegisterActivity instance) {
    // Each call asks the provider again, so whether two injections share a view model depends only
    // on that provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ConfirmRegisterActivity instance,
      ConfirmRegisterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
