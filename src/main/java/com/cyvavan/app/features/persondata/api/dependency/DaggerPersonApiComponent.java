/*
 * Assembles a PersonApiComponent whose only output is a PersonDataRepository. The Builder collects
 * a PersonApiModule and a NetworkComponent2. build creates a default module when none was set, but
 * it requires the network component. Initialization chains three providers. Retrofit from the
 * network component feeds the PersonDataService factory, and the service feeds the repository
 * factory. The service and repository providers are wrapped in DoubleCheck, so one component
 * instance builds each of them at most once and reuses it.
 */
package com.cyvavan.app.features.persondata.api.dependency;

import retrofit2.Retrofit;
import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository;
import com.cyvavan.app.features.persondata.api.services.PersonDataService;

import app.di.NetworkComponent2;


import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonApiComponent {
  private DaggerPersonApiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class PersonApiComponentImpl implements PersonApiComponent {
    private final PersonApiComponentImpl personApiComponentImpl = this;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<PersonDataService> personDataService$app_tahomotiveReleaseProvider;

    private Provider<PersonDataRepository> personDataRepository$app_tahomotiveReleaseProvider;

    private PersonApiComponentImpl(PersonApiModule personApiModuleParam,
        NetworkComponent2 networkComponent2Param) {

      initialize(personApiModuleParam, networkComponent2Param);
    }

    private void initialize(final PersonApiModule personApiModuleParam,
        final NetworkComponent2 networkComponent2Param) {
      // Retrofit itself is not cached here. It is only requested when the cached service provider
      // first builds the service.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent2Param);
      this.personDataService$app_tahomotiveReleaseProvider = DoubleCheck.provider(PersonApiModule_PersonDataService$app_tahomotiveReleaseFactory.create(personApiModuleParam, provideCoroutineRetrofitProvider));
      this.personDataRepository$app_tahomotiveReleaseProvider = DoubleCheck.provider(PersonApiModule_PersonDataRepository$app_tahomotiveReleaseFactory.create(personApiModuleParam, personDataService$app_tahomotiveReleaseProvider));
    }

    @Override
    public PersonDataRepository getPersonDataRepository() {
      // Every call returns the same repository, because the provider is wrapped in DoubleCheck.
      return personDataRepository$app_tahomotiveReleaseProvider.get();
    }

    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        // If serviceApi returns null, this throws immediately instead of passing null into the
        // service factory.
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }

  public static final class Builder {
    private PersonApiModule personApiModule;

    private NetworkComponent2 networkComponent;

    private Builder() {
    }

    public Builder personApiModule(PersonApiModule personApiModuleParam) {
      // A null module is rejected here rather than falling back to the default in build.
      this.personApiModule = Preconditions.checkNotNull(personApiModuleParam);
      return this;
    }

    public Builder networkComponent(NetworkComponent2 networkComponent2Param) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent2Param);
      return this;
    }

    public PersonApiComponent build() {
      // A missing module is replaced with a default. A missing network component makes
      // checkBuilderRequirement throw, because there is no fallback for it.
      if(personApiModule == null) {
        this.personApiModule = new PersonApiModule();
      }
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent2.class);
      return new PersonApiComponentImpl(personApiModule, networkComponent);
    }
  }
}
