/*
 * Sets an activity's view model and list adapter fields from two providers, one field per
 * provider. injectMembers pulls a value from each provider on every call and hands it to the
 * matching static setter. DaggerSubscriptionComponent calls the static setters directly and passes
 * in its own cached values instead of going through injectMembers.
 */
package com.cyvavan.app.features.subscriptions;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter;


public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<SubscriptionViewModel> viewModelProvider;

  private final Provider<SubscriptionListAdapter> subscriptionListAdapterProvider;

  public SubscriptionActivity_MembersInjector(Provider<SubscriptionViewModel> viewModelProvider,
      Provider<SubscriptionListAdapter> subscriptionListAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.subscriptionListAdapterProvider = subscriptionListAdapterProvider;
  }

  public static MembersInjector<SubscriptionActivity> create(
      Provider<SubscriptionViewModel> viewModelProvider,
      Provider<SubscriptionListAdapter> subscriptionListAdapterProvider) {
    return new SubscriptionActivity_MembersInjector(viewModelProvider, subscriptionListAdapterProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // The view model is assigned before the adapter. Each get may build a fresh value unless the
    // provider behind it caches.
    injectViewModel(instance, viewModelProvider.get());
    injectSubscriptionListAdapter(instance, subscriptionListAdapterProvider.get());
  }

  public static void injectViewModel(SubscriptionActivity instance, SubscriptionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSubscriptionListAdapter(SubscriptionActivity instance,
      SubscriptionListAdapter subscriptionListAdapter) {
    instance.subscriptionListAdapter = subscriptionListAdapter;
  }
}
