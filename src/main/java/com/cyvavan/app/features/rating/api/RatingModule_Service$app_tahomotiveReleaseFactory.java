/*
 * Produces a RatingService by passing a Retrofit instance, pulled from a provider, to the module's
 * service method. The static form takes the Retrofit directly.
 */
package com.cyvavan.app.features.rating.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RatingModule_Service$app_tahomotiveReleaseFactory implements Factory<RatingService> {
  private final RatingModule module;

  private final Provider<Retrofit> coroutineRetrofitProvider;

  public RatingModule_Service$app_tahomotiveReleaseFactory(RatingModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public RatingService get() {
    // The Retrofit provider is read on each get; caching of the resulting service is left to the
    // component.
    return service$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static RatingModule_Service$app_tahomotiveReleaseFactory create(RatingModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    return new RatingModule_Service$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  public static RatingService service$app_tahomotiveRelease(RatingModule instance,
      Retrofit coroutineRetrofit) {
    // A null service from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.service$app_tahomotiveRelease(coroutineRetrofit));
  }
}
