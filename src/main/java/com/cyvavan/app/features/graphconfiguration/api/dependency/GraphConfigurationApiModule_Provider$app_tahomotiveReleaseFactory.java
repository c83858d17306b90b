/*
 * Supplies an IGraphConfigurationProvider by passing a GraphConfigurationService and a
 * UserPreferences to the module's provider$app_tahomotiveRelease method. The instance get resolves
 * both inputs from its providers and delegates to the static method of the same name.
 */
package com.cyvavan.app.features.graphconfiguration.api.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.graphconfiguration.api.providers.IGraphConfigurationProvider;
import com.cyvavan.app.features.graphconfiguration.api.services.GraphConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphConfigurationApiModule_Provider$app_tahomotiveReleaseFactory implements Factory<IGraphConfigurationProvider> {
  private final GraphConfigurationApiModule module;

  private final Provider<GraphConfigurationService> serviceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public GraphConfigurationApiModule_Provider$app_tahomotiveReleaseFactory(
      GraphConfigurationApiModule module, Provider<GraphConfigurationService> serviceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public IGraphConfigurationProvider get() {
    // Both inputs are resolved on every call. DaggerGraphConfigurationApiComponent wraps this
    // factory in DoubleCheck, so there it runs only once.
    return provider$app_tahomotiveRelease(module, serviceProvider.get(), userPreferencesProvider.get());
  }

  public static GraphConfigurationApiModule_Provider$app_tahomotiveReleaseFactory create(
      GraphConfigurationApiModule module, Provider<GraphConfigurationService> serviceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new GraphConfigurationApiModule_Provider$app_tahomotiveReleaseFactory(module, serviceProvider, userPreferencesProvider);
  }

  public static IGraphConfigurationProvider provider$app_tahomotiveRelease(
      GraphConfigurationApiModule instance, GraphConfigurationService service,
      UserPreferences userPreferences) {
    // Throws a NullPointerException if the module method returns null, because callers treat the
    // provider as non-null.
    return Preconditions.checkNotNullFromProvides(instance.provider$app_tahomotiveRelease(service, userPreferences));
  }
}
