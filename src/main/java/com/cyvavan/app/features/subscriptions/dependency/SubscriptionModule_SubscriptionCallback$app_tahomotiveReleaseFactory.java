package com.cyvavan.app.features.subscriptions.dependency;

import com.cyvavan.app.features.subscriptions.SubscriptionViewModel;
import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter;

import o7.d_2;

/**
 * Builds the list adapter's SubscriptionCallback from the view model, so list events go to the
 * view model.
 */
public final class SubscriptionModule_SubscriptionCallback$app_tahomotiveReleaseFactory implements o7.b_2<SubscriptionListAdapter.SubscriptionCallback> {
  private final SubscriptionModule module;

  private final R7.a_2<SubscriptionViewModel> subscriptionViewModelProvider;

  public SubscriptionModule_SubscriptionCallback$app_tahomotiveReleaseFactory(
      SubscriptionModule module,
      R7.a_2<SubscriptionViewModel> subscriptionViewModelProvider) {
    this.module = module;
    this.subscriptionViewModelProvider = subscriptionViewModelProvider;
  }

  @Override
  public SubscriptionListAdapter.SubscriptionCallback get() {
    return subscriptionCallback$app_tahomotiveRelease(module, subscriptionViewModelProvider.get());
  }

  public static SubscriptionModule_SubscriptionCallback$app_tahomotiveReleaseFactory create(
      SubscriptionModule module,
      R7.a_2<SubscriptionViewModel> subscriptionViewModelProvider) {
    return new SubscriptionModule_SubscriptionCallback$app_tahomotiveReleaseFactory(module, subscriptionViewModelProvider);
  }

  /**
   * Static form for callers that already hold a view model. The module's result goes through d_2.e
   * before it is returned.
   */
  public static SubscriptionListAdapter.SubscriptionCallback subscriptionCallback$app_tahomotiveRelease(
      SubscriptionModule instance, SubscriptionViewModel subscriptionViewModel) {
    return d_2.e(instance.subscriptionCallback$app_tahomotiveRelease(subscriptionViewModel));
  }
}
