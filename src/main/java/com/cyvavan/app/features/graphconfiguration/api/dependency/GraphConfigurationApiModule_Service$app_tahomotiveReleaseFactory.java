/*
 * Supplies a GraphConfigurationService by handing a Retrofit from its provider to the module's
 * service$app_tahomotiveRelease method. The instance get delegates to a static helper of the same
 * name.
 */
package com.cyvavan.app.features.graphconfiguration.api.dependency;

import com.cyvavan.app.features.graphconfiguration.api.services.GraphConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GraphConfigurationApiModule_Service$app_tahomotiveReleaseFactory implements Factory<GraphConfigurationService> {
  private final GraphConfigurationApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GraphConfigurationApiModule_Service$app_tahomotiveReleaseFactory(
      GraphConfigurationApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GraphConfigurationService get() {
    // Retrofit is fetched on each call. Any caching is up to the code that wraps this factory,
    // such as the DoubleCheck in DaggerGraphConfigurationApiComponent.
    return service$app_tahomotiveRelease(module, retrofitProvider.get());
  }

  public static GraphConfigurationApiModule_Service$app_tahomotiveReleaseFactory create(
      GraphConfigurationApiModule module, Provider<Retrofit> retrofitProvider) {
    return new GraphConfigurationApiModule_Service$app_tahomotiveReleaseFactory(module, retrofitProvider);
  }

  public static GraphConfigurationService service$app_tahomotiveRelease(
      GraphConfigurationApiModule instance, Retrofit retrofit) {
    // A null from the module method raises a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.service$app_tahomotiveRelease(retrofit));
  }
}
