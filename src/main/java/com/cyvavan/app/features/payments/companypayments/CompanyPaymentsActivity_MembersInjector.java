/*
 * Writes a view model into a CompanyPaymentsActivity's viewModel field. injectMembers asks the
 * held provider for a value on every call, while a component can call the static injectViewModel
 * with a value it resolved itself.
 */
package com.cyvavan.app.features.payments.companypayments;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompanyPaymentsActivity_MembersInjector implements MembersInjector<CompanyPaymentsActivity> {
  private final Provider<CompanyPaymentsViewModel> viewModelProvider;

  public CompanyPaymentsActivity_MembersInjector(Provider<CompanyPaymentsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CompanyPaymentsActivity> create(
      Provider<CompanyPaymentsViewModel> viewModelProvider) {
    return new CompanyPaymentsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CompanyPaymentsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CompanyPaymentsActivity instance, CompanyPaymentsViewModel viewModel) {
    // The field is assigned directly, so it must be visible from this package.
    instance.viewModel = viewModel;
  }
}
