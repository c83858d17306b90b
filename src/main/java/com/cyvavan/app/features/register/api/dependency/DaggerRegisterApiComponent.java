/*
 * Builds the object graph that hands out one register repository. The factory checks the network
 * component and pairs it with a new RegisterApiModule. Then initialize chains three providers, and
 * getRegisterRepository pulls through them. Data runs from the Retrofit supplied by the network
 * component, to a service built from it, to a repository built from the service. The service and
 * repository providers are wrapped in DoubleCheck, so each component instance creates at most one
 * of each, lazily, on first request.
 */
package com.cyvavan.app.features.register.api.dependency;

import com.cyvavan.app.features.register.api.repository.RegisterRepository;
import com.cyvavan.app.features.register.api.services.RegisterService;

import app.di.NetworkComponent2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRegisterApiComponent {
  private DaggerRegisterApiComponent() {
  }

  public static RegisterApiComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RegisterApiComponent.Factory {
    @Override
    public RegisterApiComponent create(final NetworkComponent2 networkComponent) {
      // A null network component fails here with NullPointerException, instead of failing later
      // inside the Retrofit provider.
      Preconditions.checkNotNull(networkComponent);
      return new RegisterApiComponentImpl(new RegisterApiModule(), networkComponent);
    }
  }

  private static final class RegisterApiComponentImpl implements RegisterApiComponent {
    private final RegisterApiComponentImpl registerApiComponentImpl = this;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<RegisterService> registerService$app_tahomotiveReleaseProvider;

    private Provider<RegisterRepository> registerRepository$app_tahomotiveReleaseProvider;

    private RegisterApiComponentImpl(RegisterApiModule registerApiModule,
        NetworkComponent2 networkComponent2) {

      initialize(registerApiModule, networkComponent2);

    }

    private void initialize(final RegisterApiModule registerApiModule,
        final NetworkComponent2 networkComponent2) {
      // Order matters: each provider is handed the field assigned just before it. Assigning them
      // out of order would pass a still-null provider into the next factory.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent2);
      this.registerService$app_tahomotiveReleaseProvider = DoubleCheck.provider(RegisterApiModule_RegisterService$app_tahomotiveReleaseFactory.create(registerApiModule, provideCoroutineRetrofitProvider));
      this.registerRepository$app_tahomotiveReleaseProvider = DoubleCheck.provider(RegisterApiModule_RegisterRepository$app_tahomotiveReleaseFactory.create(registerApiModule, registerService$app_tahomotiveReleaseProvider));
    }

    @Override
    public RegisterRepository getRegisterRepository() {
      // The first call builds the service and then the repository. Later calls return the same
      // cached repository.
      return registerRepository$app_tahomotiveReleaseProvider.get();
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
