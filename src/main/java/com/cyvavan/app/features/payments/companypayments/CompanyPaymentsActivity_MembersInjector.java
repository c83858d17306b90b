package com.cyvavan.app.features.payments.companypayments;

import n7.a_2;

/**
 * Injects the view model field into the activity; the provider is read once for each injectMembers
 * call.
 */
public final class CompanyPaymentsActivity_MembersInjector implements a_2<CompanyPaymentsActivity> {
  private final R7.a_2<CompanyPaymentsViewModel> viewModelProvider;

  public CompanyPaymentsActivity_MembersInjector(R7.a_2<CompanyPaymentsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<CompanyPaymentsActivity> create(
      R7.a_2<CompanyPaymentsViewModel> viewModelProvider) {
    return new CompanyPaymentsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CompanyPaymentsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private. The component calls this static
   * method without going through an injector instance.
   */
  public static void injectViewModel(CompanyPaymentsActivity instance, CompanyPaymentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
