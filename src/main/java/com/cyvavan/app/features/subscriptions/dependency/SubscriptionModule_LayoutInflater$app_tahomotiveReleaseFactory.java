package com.cyvavan.app.features.subscriptions.dependency;

import android.view.LayoutInflater;

import com.cyvavan.app.features.subscriptions.SubscriptionActivity;

import o7.d_2;

/**
 * Gets the LayoutInflater for the activity through the module's method.
 */
public final class SubscriptionModule_LayoutInflater$app_tahomotiveReleaseFactory implements o7.b_2<LayoutInflater> {
  private final SubscriptionModule module;

  private final R7.a_2<SubscriptionActivity> subscriptionActivityProvider;

  public SubscriptionModule_LayoutInflater$app_tahomotiveReleaseFactory(SubscriptionModule module,
      R7.a_2<SubscriptionActivity> subscriptionActivityProvider) {
    this.module = module;
    this.subscriptionActivityProvider = subscriptionActivityProvider;
  }

  @Override
  public LayoutInflater get() {
    return layoutInflater$app_tahomotiveRelease(module, subscriptionActivityProvider.get());
  }

  public static SubscriptionModule_LayoutInflater$app_tahomotiveReleaseFactory create(
      SubscriptionModule module, R7.a_2<SubscriptionActivity> subscriptionActivityProvider) {
    return new SubscriptionModule_LayoutInflater$app_tahomotiveReleaseFactory(module, subscriptionActivityProvider);
  }

  /**
   * Static form for callers that already hold the activity. The module's result goes through d_2.e
   * before it is returned.
   */
  public static LayoutInflater layoutInflater$app_tahomotiveRelease(SubscriptionModule instance,
      SubscriptionActivity subscriptionActivity) {
    return d_2.e(instance.layoutInflater$app_tahomotiveRelease(subscriptionActivity));
  }
}
