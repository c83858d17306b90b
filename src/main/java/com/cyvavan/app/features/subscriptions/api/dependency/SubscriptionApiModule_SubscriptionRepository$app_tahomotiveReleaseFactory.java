/*
 * Produces a SubscriptionRepository by asking the module to build one from a SubscriptionService.
 * get pulls the service from its provider on each call and passes it, with the module, to the
 * static method, which does the actual build and the null check. The factory itself caches
 * nothing; DaggerSubscriptionApiComponent wraps it in DoubleCheck for that.
 */
package com.cyvavan.app.features.subscriptions.api.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository;
import com.cyvavan.app.features.subscriptions.api.services.SubscriptionService;


public final class SubscriptionApiModule_SubscriptionRepository$app_tahomotiveReleaseFactory implements Factory<SubscriptionRepository> {
  private final SubscriptionApiModule module;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  public SubscriptionApiModule_SubscriptionRepository$app_tahomotiveReleaseFactory(
      SubscriptionApiModule module, Provider<SubscriptionService> subscriptionServiceProvider) {
    this.module = module;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Each call asks the service provider again, so a new repository results unless the caller
    // caches, as the component does.
    return subscriptionRepository$app_tahomotiveRelease(module, subscriptionServiceProvider.get());
  }

  public static SubscriptionApiModule_SubscriptionRepository$app_tahomotiveReleaseFactory create(
      SubscriptionApiModule module, Provider<SubscriptionService> subscriptionServiceProvider) {
    // create only stores both arguments; nothing is fetched until get.
    return new SubscriptionApiModule_SubscriptionRepository$app_tahomotiveReleaseFactory(module, subscriptionServiceProvider);
  }

  /**
   * The static form lets callers that already hold a service skip the provider. The module's
   * result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SubscriptionRepository subscriptionRepository$app_tahomotiveRelease(
      SubscriptionApiModule instance, SubscriptionService subscriptionService) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionRepository$app_tahomotiveRelease(subscriptionService));
  }
}
