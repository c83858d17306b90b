/*
 * Wires the subscription API chain: a Retrofit value taken from a NetworkComponent2 feeds a cached
 * SubscriptionService, which in turn feeds a cached SubscriptionRepository. The builder collects a
 * module and the network component, falls back to a default module, and requires the component
 * before build constructs the private implementation. That implementation sets up its providers
 * once in initialize and serves the repository through getSubscriptionRepository. The first call
 * builds the service and the repository, and later calls return the same repository.
 */
package com.cyvavan.app.features.subscriptions.api.dependency;

import app.di.NetworkComponent2;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository;
import com.cyvavan.app.features.subscriptions.api.services.SubscriptionService;




/**
 * Builds a SubscriptionApiComponent from an optional module and a required NetworkComponent2.
 */
public final class DaggerSubscriptionApiComponent {
  private DaggerSubscriptionApiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SubscriptionApiModule subscriptionApiModule;

    private NetworkComponent2 networkComponent;

    private Builder() {
    }

    public Builder subscriptionApiModule(SubscriptionApiModule subscriptionApiModule) {
      // Passing null throws at once, so this setter cannot clear a module back to the default.
      this.subscriptionApiModule = Preconditions.checkNotNull(subscriptionApiModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent2 networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public SubscriptionApiComponent build() {
      // Leaving the module unset is allowed; a fresh default module is used instead.
      if (subscriptionApiModule == null) {
        this.subscriptionApiModule = new SubscriptionApiModule();
      }
      // The NetworkComponent2 must be set before build; passing it in is the only way this
      // component reaches the network layer.
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent2.class);
      return new SubscriptionApiComponentImpl(subscriptionApiModule, networkComponent);
    }
  }

  private static final class SubscriptionApiComponentImpl implements SubscriptionApiComponent {
    private final SubscriptionApiComponentImpl subscriptionApiComponentImpl = this;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<SubscriptionService> subscriptionService$app_tahomotiveReleaseProvider;

    private Provider<SubscriptionRepository> subscriptionRepository$app_tahomotiveReleaseProvider;

    private SubscriptionApiComponentImpl(SubscriptionApiModule subscriptionApiModuleParam,
        NetworkComponent2 networkComponentParam) {
      initialize(subscriptionApiModuleParam, networkComponentParam);
    }

    private void initialize(final SubscriptionApiModule subscriptionApiModuleParam,
        final NetworkComponent2 networkComponentParam) {
      // Order matters: each provider is created before the one that takes it as input, because the
      // factories capture the provider reference when created. DoubleCheck wraps the service and
      // the repository so each is built at most once per component. The Retrofit provider is not
      // wrapped, but it is only called when the service is first built.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponentParam);
      this.subscriptionService$app_tahomotiveReleaseProvider = DoubleCheck.provider(SubscriptionApiModule_SubscriptionService$app_tahomotiveReleaseFactory.create(subscriptionApiModuleParam, provideCoroutineRetrofitProvider));
      this.subscriptionRepository$app_tahomotiveReleaseProvider = DoubleCheck.provider(SubscriptionApiModule_SubscriptionRepository$app_tahomotiveReleaseFactory.create(subscriptionApiModuleParam, subscriptionService$app_tahomotiveReleaseProvider));
    }

    @Override
    public SubscriptionRepository getSubscriptionRepository() {
      // Once the first call has built the repository, every call returns that same instance.
      return subscriptionRepository$app_tahomotiveReleaseProvider.get();
    }

    /**
     * Defers to the NetworkComponent2 on every get, so the retrofit value is fetched from that
     * component when it is needed, not when the component is built.
     */
    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        // A null from serviceApi throws NullPointerException here rather than reaching the service
        // factory.
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }
}
