/*
 * Assigns a ProfileFragment's viewModel, adapter and paymentsRouter fields from three Providers.
 * Each static inject method writes one field directly, so a component can use its own scoped
 * providers and skip the held ones. injectMembers instead asks each held Provider for a value on
 * every call, in the order view model, adapter, router.
 */
package com.cyvavan.app.features.profile;

import com.cyvavan.app.features.payments.PaymentsRouter;
import com.cyvavan.app.features.profile.list.ProfileAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileViewModel> viewModelProvider;

  private final Provider<ProfileAdapter> adapterProvider;

  private final Provider<PaymentsRouter> paymentsRouterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfileViewModel> viewModelProvider,
      Provider<ProfileAdapter> adapterProvider, Provider<PaymentsRouter> paymentsRouterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.paymentsRouterProvider = paymentsRouterProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<ProfileViewModel> viewModelProvider,
      Provider<ProfileAdapter> adapterProvider, Provider<PaymentsRouter> paymentsRouterProvider) {
    return new ProfileFragment_MembersInjector(viewModelProvider, adapterProvider, paymentsRouterProvider);
  }

  public static void injectAdapter(ProfileFragment instance, ProfileAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPaymentsRouter(ProfileFragment instance, PaymentsRouter paymentsRouter) {
    instance.paymentsRouter = paymentsRouter;
  }

  public static void injectViewModel(ProfileFragment instance, ProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Every call invokes get() on all three providers. Whether that yields a new object or a cached
   * one depends on the Provider passed to the constructor, not on this class.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPaymentsRouter(instance, paymentsRouterProvider.get());
  }
}
