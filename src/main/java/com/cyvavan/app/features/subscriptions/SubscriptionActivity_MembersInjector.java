package com.cyvavan.app.features.subscriptions;

import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter;

import n7.a_2;

/**
 * Sets the view model and list adapter fields on a SubscriptionActivity from the two providers it
 * was built with.
 */
public final class SubscriptionActivity_MembersInjector implements a_2<SubscriptionActivity> {
  private final R7.a_2<SubscriptionViewModel> viewModelProvider;

  private final R7.a_2<SubscriptionListAdapter> subscriptionListAdapterProvider;

  public SubscriptionActivity_MembersInjector(R7.a_2<SubscriptionViewModel> viewModelProvider,
      R7.a_2<SubscriptionListAdapter> subscriptionListAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.subscriptionListAdapterProvider = subscriptionListAdapterProvider;
  }

  public static a_2<SubscriptionActivity> create(
      R7.a_2<SubscriptionViewModel> viewModelProvider,
      R7.a_2<SubscriptionListAdapter> subscriptionListAdapterProvider) {
    return new SubscriptionActivity_MembersInjector(viewModelProvider, subscriptionListAdapterProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // The view model is set before the adapter, but neither setter reads the other field, so the
    // order carries no dependency.
    injectViewModel(instance, viewModelProvider.get());
    injectSubscriptionListAdapter(instance, subscriptionListAdapterProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package and must not be
   * private.
   */
  public static void injectViewModel(SubscriptionActivity instance, SubscriptionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSubscriptionListAdapter(SubscriptionActivity instance,
      SubscriptionListAdapter subscriptionListAdapter) {
    instance.subscriptionListAdapter = subscriptionListAdapter;
  }
}
