package com.cyvavan.app.features.subscriptions.dependency;

import com.cyvavan.app.features.subscriptions.SubscriptionActivity;
import com.cyvavan.app.features.subscriptions.SubscriptionViewModel;

import o7.d_2;

/**
 * Gets the SubscriptionViewModel for an activity by handing the activity and the view model
 * factory to the module.
 */
public final class SubscriptionModule_SubscriptionViewModel$app_tahomotiveReleaseFactory implements o7.b_2<SubscriptionViewModel> {
  private final SubscriptionModule module;

  private final R7.a_2<SubscriptionActivity> subscriptionActivityProvider;

  private final R7.a_2<SubscriptionViewModel.Factory> subscriptionViewModelFactoryProvider;

  public SubscriptionModule_SubscriptionViewModel$app_tahomotiveReleaseFactory(
      SubscriptionModule module, R7.a_2<SubscriptionActivity> subscriptionActivityProvider,
      R7.a_2<SubscriptionViewModel.Factory> subscriptionViewModelFactoryProvider) {
    this.module = module;
    this.subscriptionActivityProvider = subscriptionActivityProvider;
    this.subscriptionViewModelFactoryProvider = subscriptionViewModelFactoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return subscriptionViewModel$app_tahomotiveRelease(module, subscriptionActivityProvider.get(), subscriptionViewModelFactoryProvider.get());
  }

  public static SubscriptionModule_SubscriptionViewModel$app_tahomotiveReleaseFactory create(
      SubscriptionModule module, R7.a_2<SubscriptionActivity> subscriptionActivityProvider,
      R7.a_2<SubscriptionViewModel.Factory> subscriptionViewModelFactoryProvider) {
    return new SubscriptionModule_SubscriptionViewModel$app_tahomotiveReleaseFactory(module, subscriptionActivityProvider, subscriptionViewModelFactoryProvider);
  }

  /**
   * Static form for callers that already hold both inputs. The module's result goes through d_2.e
   * before it is returned.
   */
  public static SubscriptionViewModel subscriptionViewModel$app_tahomotiveRelease(
      SubscriptionModule instance, SubscriptionActivity subscriptionActivity,
      SubscriptionViewModel.Factory factory) {
    return d_2.e(instance.subscriptionViewModel$app_tahomotiveRelease(subscriptionActivity, factory));
  }
}
