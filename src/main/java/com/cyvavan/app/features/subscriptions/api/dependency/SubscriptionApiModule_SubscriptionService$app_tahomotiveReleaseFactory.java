package com.cyvavan.app.features.subscriptions.api.dependency;

import com.cyvavan.app.features.subscriptions.api.services.SubscriptionService;

import o7.d_2;

import oa.A_2;

/**
 * Creates a SubscriptionService from the module, using the value returned by the retrofit
 * provider.
 */
public final class SubscriptionApiModule_SubscriptionService$app_tahomotiveReleaseFactory implements o7.b_2<SubscriptionService> {
  private final SubscriptionApiModule module;

  private final R7.a_2<A_2> coroutineRetrofitProvider;

  public SubscriptionApiModule_SubscriptionService$app_tahomotiveReleaseFactory(
      SubscriptionApiModule module, R7.a_2<A_2> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public SubscriptionService get() {
    return subscriptionService$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static SubscriptionApiModule_SubscriptionService$app_tahomotiveReleaseFactory create(
      SubscriptionApiModule module, R7.a_2<A_2> coroutineRetrofitProvider) {
    return new SubscriptionApiModule_SubscriptionService$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  /**
   * The static form takes a ready retrofit value. The module's result goes through d_2.e before it
   * is returned.
   */
  public static SubscriptionService subscriptionService$app_tahomotiveRelease(
      SubscriptionApiModule instance, A_2 coroutineRetrofit) {
    return d_2.e(instance.subscriptionService$app_tahomotiveRelease(coroutineRetrofit));
  }
}
