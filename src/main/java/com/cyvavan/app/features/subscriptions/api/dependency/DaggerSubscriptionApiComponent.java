package com.cyvavan.app.features.subscriptions.api.dependency;

import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository;
import com.cyvavan.app.features.subscriptions.api.services.SubscriptionService;

import network.NetworkComponent;

import o7.d_2;

import oa.A_2;

/**
 * Builds a SubscriptionApiComponent from an optional module and a required NetworkComponent.
 */
public final class DaggerSubscriptionApiComponent {
  private DaggerSubscriptionApiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SubscriptionApiModule subscriptionApiModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder subscriptionApiModule(SubscriptionApiModule subscriptionApiModule) {
      this.subscriptionApiModule = d_2.b(subscriptionApiModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = d_2.b(networkComponent);
      return this;
    }

    /**
     * If no module was given, a fresh default-constructed SubscriptionApiModule is used. The
     * network component gets no default and is checked here.
     */
    public SubscriptionApiComponent build() {
      if (subscriptionApiModule == null) {
        this.subscriptionApiModule = new SubscriptionApiModule();
      }
      // The NetworkComponent must be set before build; passing it in is the only way this
      // component reaches the network layer.
      d_2.a(networkComponent, NetworkComponent.class);
      return new SubscriptionApiComponentImpl(subscriptionApiModule, networkComponent);
    }
  }

  private static final class SubscriptionApiComponentImpl implements SubscriptionApiComponent {
    private final SubscriptionApiComponentImpl subscriptionApiComponentImpl = this;

    private R7.a_2<A_2> provideCoroutineRetrofitProvider;

    private R7.a_2<SubscriptionService> subscriptionService$app_tahomotiveReleaseProvider;

    private R7.a_2<SubscriptionRepository> subscriptionRepository$app_tahomotiveReleaseProvider;

    /**
     * Every provider is wired once, here, so the graph is fixed when the component is built.
     */
    private SubscriptionApiComponentImpl(SubscriptionApiModule subscriptionApiModuleParam,
        NetworkComponent networkComponentParam) {
      initialize(subscriptionApiModuleParam, networkComponentParam);
    }

    /**
     * The order follows the dependencies. The retrofit provider feeds the service factory, and the
     * service provider feeds the repository factory. Reordering these lines would pass a null
     * provider.
     */
    private void initialize(final SubscriptionApiModule subscriptionApiModuleParam,
        final NetworkComponent networkComponentParam) {
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponentParam);
      this.subscriptionService$app_tahomotiveReleaseProvider = o7.a_2.a(SubscriptionApiModule_SubscriptionService$app_tahomotiveReleaseFactory.create(subscriptionApiModuleParam, provideCoroutineRetrofitProvider));
      this.subscriptionRepository$app_tahomotiveReleaseProvider = o7.a_2.a(SubscriptionApiModule_SubscriptionRepository$app_tahomotiveReleaseFactory.create(subscriptionApiModuleParam, subscriptionService$app_tahomotiveReleaseProvider));
    }

    @Override
    public SubscriptionRepository getSubscriptionRepository() {
      return subscriptionRepository$app_tahomotiveReleaseProvider.get();
    }

    /**
     * Defers to the NetworkComponent on every get, so the retrofit value is fetched from that
     * component when it is needed, not when the component is built.
     */
    private static final class ProvideCoroutineRetrofitProvider implements R7.a_2<A_2> {
      private final NetworkComponent networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public A_2 get() {
        return d_2.d(networkComponent.serviceApi());
      }
    }
  }
}
