/*
 * Builds the object graph that hands out one confirm repository. The factory checks the network
 * component and pairs it with a new ConfirmApiModule. Then initialize chains three providers, and
 * getConfirmRepository pulls through them. Data runs from the Retrofit supplied by the network
 * component, to a service built from it, to a repository built from the service. The service and
 * repository providers are wrapped in DoubleCheck, so each component instance creates at most one
 * of each, lazily, on first request.
 */
package com.cyvavan.app.features.register.confirm.api.dependency;

import com.cyvavan.app.features.register.confirm.api.repository.ConfirmRepository;
import com.cyvavan.app.features.register.confirm.api.services.ConfirmService;

import app.di.NetworkComponent2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerConfirmApiComponent {
  private DaggerConfirmApiComponent() {
  }

  public static ConfirmApiComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ConfirmApiComponent.Factory {
    @Override
    public ConfirmApiComponent create(final NetworkComponent2 networkComponent) {
      // A null network component fails here with NullPointerException, instead of failing later
      // inside the Retrofit provider.
      Preconditions.checkNotNull(networkComponent);
      return new ConfirmApiComponentImpl(new ConfirmApiModule(), networkComponent);
    }
  }

  private static final class ConfirmApiComponentImpl implements ConfirmApiComponent {
    private final ConfirmApiComponentImpl confirmApiComponentImpl = this;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<ConfirmService> confirmService$app_tahomotiveReleaseProvider;

    private Provider<ConfirmRepository> confirmRepository$app_tahomotiveReleaseProvider;

    private ConfirmApiComponentImpl(ConfirmApiModule confirmApiModule,
        NetworkComponent2 networkComponent2) {

      initialize(confirmApiModule, networkComponent2);

    }

    private void initialize(final ConfirmApiModule confirmApiModule,
        final NetworkComponent2 networkComponent2) {
      // Order matters: each provider is handed the field assigned just before it. Assigning them
      // out of order would pass a still-null provider into the next factory.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent2);
      this.confirmService$app_tahomotiveReleaseProvider = DoubleCheck.provider(ConfirmApiModule_ConfirmService$app_tahomotiveReleaseFactory.create(confirmApiModule, provideCoroutineRetrofitProvider));
      this.confirmRepository$app_tahomotiveReleaseProvider = DoubleCheck.provider(ConfirmApiModule_ConfirmRepository$app_tahomotiveReleaseFactory.create(confirmApiModule, confirmService$app_tahomotiveReleaseProvider));
    }

    @Override
    public ConfirmRepository getConfirmRepository() {
      // The first call builds the service and then the repository. Later calls return the same
      // cached repository.
      return confirmRepository$app_tahomotiveReleaseProvider.get();
    }

    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent2;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent2) {
        this.networkComponent2 = networkComponent2;
      }

      @Override
      public Retrofit get() {
        // Nothing is cached in this class, but the cached service provider calls it at most once
        // per component. A null Retrofit from the network component throws NullPointerException.
        return Preconditions.checkNotNullFromComponent(networkComponent2.serviceApi());
      }
    }
  }
}
