/*
 * Builds the graph configuration API component, which turns a NetworkComponent2 and a
 * UserPreferences into one IGraphConfigurationProvider. factory returns a Factory whose create
 * null-checks both inputs and builds the implementation with a fresh GraphConfigurationApiModule.
 * The implementation wires a chain of providers once, in initialize: Retrofit comes from the
 * network component, the service is built on that Retrofit, and the provider is built from the
 * service and the preferences. getProvider reads the end of that chain.
 */
package com.cyvavan.app.features.graphconfiguration.api.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.graphconfiguration.api.providers.IGraphConfigurationProvider;
import com.cyvavan.app.features.graphconfiguration.api.services.GraphConfigurationService;

import app.di.NetworkComponent2;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerGraphConfigurationApiComponent {
  private DaggerGraphConfigurationApiComponent() {
  }

  public static GraphConfigurationApiComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements GraphConfigurationApiComponent.Factory {
    @Override
    public GraphConfigurationApiComponent create(NetworkComponent2 networkComponent,
        UserPreferences userPreferences) {
      // Each check throws a NullPointerException on a null argument, so a missing dependency fails
      // here rather than later inside a provider.
      Preconditions.checkNotNull(networkComponent);
      Preconditions.checkNotNull(userPreferences);
      return new GraphConfigurationApiComponentImpl(new GraphConfigurationApiModule(), networkComponent, userPreferences);
    }
  }

  private static final class GraphConfigurationApiComponentImpl implements GraphConfigurationApiComponent {
    private final GraphConfigurationApiComponentImpl graphConfigurationApiComponentImpl = this;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<GraphConfigurationService> service$app_tahomotiveReleaseProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<IGraphConfigurationProvider> provider$app_tahomotiveReleaseProvider;

    private GraphConfigurationApiComponentImpl(GraphConfigurationApiModule graphConfigurationApiModuleParam,
        NetworkComponent2 networkComponent, UserPreferences userPreferencesParam) {
      initialize(graphConfigurationApiModuleParam, networkComponent, userPreferencesParam);
    }

    private void initialize(final GraphConfigurationApiModule graphConfigurationApiModuleParam,
        final NetworkComponent2 networkComponent, final UserPreferences userPreferencesParam) {
      // Order matters because each factory stores the provider references passed to it at
      // creation. The Retrofit provider must be set before the service factory, and the service
      // and preferences providers before the provider factory; in reverse order they would capture
      // null.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent);
      // DoubleCheck caches the first result, so the service is built once per component and shared
      // by every later get.
      this.service$app_tahomotiveReleaseProvider = DoubleCheck.provider(GraphConfigurationApiModule_Service$app_tahomotiveReleaseFactory.create(graphConfigurationApiModuleParam, provideCoroutineRetrofitProvider));
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      this.provider$app_tahomotiveReleaseProvider = DoubleCheck.provider(GraphConfigurationApiModule_Provider$app_tahomotiveReleaseFactory.create(graphConfigurationApiModuleParam, service$app_tahomotiveReleaseProvider, userPreferencesProvider));
    }

    @Override
    public IGraphConfigurationProvider getProvider() {
      return provider$app_tahomotiveReleaseProvider.get();
    }

    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        // Asks the network component for Retrofit on each call and throws if it returns null. Only
        // the cached service provider calls this, so in practice it runs once per component.
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }
}
