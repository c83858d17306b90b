/*
 * Produces a SubscriptionService by asking the module to build one from a Retrofit value. get
 * pulls the Retrofit value from its provider on each call and passes it, with the module, to the
 * static method, which builds and null-checks the result. No caching happens here;
 * DaggerSubscriptionApiComponent wraps this factory in DoubleCheck so one service serves the
 * component.
 */
package com.cyvavan.app.features.subscriptions.api.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import com.cyvavan.app.features.subscriptions.api.services.SubscriptionService;



public final class SubscriptionApiModule_SubscriptionService$app_tahomotiveReleaseFactory implements Factory<SubscriptionService> {
  private final SubscriptionApiModule module;

  private final Provider<Retrofit> coroutineRetrofitProvider;

  public SubscriptionApiModule_SubscriptionService$app_tahomotiveReleaseFactory(
      SubscriptionApiModule module, Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public SubscriptionService get() {
    // Each call asks the Retrofit provider again, which in the component reaches the
    // NetworkComponent2 every time.
    return subscriptionService$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static SubscriptionApiModule_SubscriptionService$app_tahomotiveReleaseFactory create(
      SubscriptionApiModule module, Provider<Retrofit> coroutineRetrofitProvider) {
    // create only stores its arguments; the Retrofit value is not touched until get.
    return new SubscriptionApiModule_SubscriptionService$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  /**
   * The static form takes a ready retrofit value. The module's result goes through Preconditions.checkNotNullFromProvides before it
   * is returned.
   */
  public static SubscriptionService subscriptionService$app_tahomotiveRelease(
      SubscriptionApiModule instance, Retrofit coroutineRetrofit) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionService$app_tahomotiveRelease(coroutineRetrofit));
  }
}
