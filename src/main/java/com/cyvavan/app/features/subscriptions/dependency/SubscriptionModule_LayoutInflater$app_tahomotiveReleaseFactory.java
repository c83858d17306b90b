/*
 * Produces a LayoutInflater by asking the module to derive one from the subscription activity. get
 * takes the activity from its provider on each call and defers to the static method, which calls
 * the module and rejects a null result. No caching happens here; DaggerSubscriptionComponent wraps
 * the factory in DoubleCheck so one inflater serves the component.
 */
package com.cyvavan.app.features.subscriptions.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.view.LayoutInflater;

import com.cyvavan.app.features.subscriptions.SubscriptionActivity;


public final class SubscriptionModule_LayoutInflater$app_tahomotiveReleaseFactory implements Factory<LayoutInflater> {
  private final SubscriptionModule module;

  private final Provider<SubscriptionActivity> subscriptionActivityProvider;

  public SubscriptionModule_LayoutInflater$app_tahomotiveReleaseFactory(SubscriptionModule module,
      Provider<SubscriptionActivity> subscriptionActivityProvider) {
    this.module = module;
    this.subscriptionActivityProvider = subscriptionActivityProvider;
  }

  @Override
  public LayoutInflater get() {
    // In the component, the activity provider returns the instance given at creation, so repeated
    // calls pass the same activity.
    return layoutInflater$app_tahomotiveRelease(module, subscriptionActivityProvider.get());
  }

  public static SubscriptionModule_LayoutInflater$app_tahomotiveReleaseFactory create(
      SubscriptionModule module, Provider<SubscriptionActivity> subscriptionActivityProvider) {
    // create only stores its inputs; the activity is not fetched until get.
    return new SubscriptionModule_LayoutInflater$app_tahomotiveReleaseFactory(module, subscriptionActivityProvider);
  }

  /**
   * Static form for callers that already hold the activity. The module's result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static LayoutInflater layoutInflater$app_tahomotiveRelease(SubscriptionModule instance,
      SubscriptionActivity subscriptionActivity) {
    return Preconditions.checkNotNullFromProvides(instance.layoutInflater$app_tahomotiveRelease(subscriptionActivity));
  }
}
