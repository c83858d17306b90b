package com.cyvavan.app.features.rating.api;

import o7.d_2;

import oa.A_2;

/**
 * Supplies RatingService from the module using the coroutine Retrofit instance.
 */
public final class RatingModule_Service$app_tahomotiveReleaseFactory implements o7.b_2<RatingService> {
  private final RatingModule module;

  private final R7.a_2<A_2> coroutineRetrofitProvider;

  public RatingModule_Service$app_tahomotiveReleaseFactory(RatingModule module,
      R7.a_2<A_2> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public RatingService get() {
    // The Retrofit instance is taken from its provider on every get call.
    return service$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static RatingModule_Service$app_tahomotiveReleaseFactory create(RatingModule module,
      R7.a_2<A_2> coroutineRetrofitProvider) {
    return new RatingModule_Service$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  /**
   * Static so callers can build the service from a module without a factory instance.
   */
  public static RatingService service$app_tahomotiveRelease(RatingModule instance,
      A_2 coroutineRetrofit) {
    return d_2.e(instance.service$app_tahomotiveRelease(coroutineRetrofit));
  }
}
