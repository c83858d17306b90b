/*
 * Supplies a GraphConfigurationViewModel.Factory by passing the IGraphConfigurationProvider from
 * its provider into the module's factory$app_tahomotiveRelease method. get resolves the provider
 * and delegates to the static method, which throws a NullPointerException if the module returns
 * null.
 */
package com.cyvavan.app.features.graphconfiguration.dependency;

import com.cyvavan.app.features.graphconfiguration.GraphConfigurationViewModel;
import com.cyvavan.app.features.graphconfiguration.api.providers.IGraphConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphConfigurationModule_Factory$app_tahomotiveReleaseFactory implements Factory<GraphConfigurationViewModel.Factory> {
  private final GraphConfigurationModule module;

  private final Provider<IGraphConfigurationProvider> providerProvider;

  public GraphConfigurationModule_Factory$app_tahomotiveReleaseFactory(
      GraphConfigurationModule module, Provider<IGraphConfigurationProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GraphConfigurationViewModel.Factory get() {
    // The IGraphConfigurationProvider is resolved on each call. In
    // DaggerGraphConfigurationComponent, that reaches through to the API component's getProvider.
    return factory$app_tahomotiveRelease(module, providerProvider.get());
  }

  public static GraphConfigurationModule_Factory$app_tahomotiveReleaseFactory create(
      GraphConfigurationModule module, Provider<IGraphConfigurationProvider> providerProvider) {
    return new GraphConfigurationModule_Factory$app_tahomotiveReleaseFactory(module, providerProvider);
  }

  public static GraphConfigurationViewModel.Factory factory$app_tahomotiveRelease(
      GraphConfigurationModule instance, IGraphConfigurationProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.factory$app_tahomotiveRelease(provider));
  }
}
