package com.cyvavan.app.features.subscriptions.api.dependency;

import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository;
import com.cyvavan.app.features.subscriptions.api.services.SubscriptionService;

import o7.d_2;

/**
 * Creates a SubscriptionRepository by passing a SubscriptionService to the module's method of the
 * same name.
 */
public final class SubscriptionApiModule_SubscriptionRepository$app_tahomotiveReleaseFactory implements o7.b_2<SubscriptionRepository> {
  private final SubscriptionApiModule module;

  private final R7.a_2<SubscriptionService> subscriptionServiceProvider;

  public SubscriptionApiModule_SubscriptionRepository$app_tahomotiveReleaseFactory(
      SubscriptionApiModule module, R7.a_2<SubscriptionService> subscriptionServiceProvider) {
    this.module = module;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  @Override
  public SubscriptionRepository get() {
    return subscriptionRepository$app_tahomotiveRelease(module, subscriptionServiceProvider.get());
  }

  public static SubscriptionApiModule_SubscriptionRepository$app_tahomotiveReleaseFactory create(
      SubscriptionApiModule module, R7.a_2<SubscriptionService> subscriptionServiceProvider) {
    return new SubscriptionApiModule_SubscriptionRepository$app_tahomotiveReleaseFactory(module, subscriptionServiceProvider);
  }

  /**
   * The static form lets callers that already hold a service skip the provider. The module's
   * result goes through d_2.e before it is returned.
   */
  public static SubscriptionRepository subscriptionRepository$app_tahomotiveRelease(
      SubscriptionApiModule instance, SubscriptionService subscriptionService) {
    return d_2.e(instance.subscriptionRepository$app_tahomotiveRelease(subscriptionService));
  }
}
