/*
 * Injects RegisterActivity's viewModel field. injectMembers takes one RegisterViewModel from the
 * provider and writes it through injectViewModel, which the register component also calls directly
 * with its cached view model.
 */
package com.cyvavan.app.features.register.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterViewModel> viewModelProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterViewModel> viewModelProvider) {
    return new RegisterActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegisterActivity instance, RegisterViewModel viewModel) {
    // Plain field write, so calling it again replaces the earlier view model.
    instance.viewModel = viewModel;
  }
}
