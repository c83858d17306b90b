/*
 * Builds the dependency graph behind ProfileDetailsApiComponent from a network component and a
 * preferences object. factory returns a Factory whose create hands both inputs, plus a new module,
 * to the component, and initialize wires the providers. A retrofit client from the network
 * component feeds the profile details service and the person data service. The person data service
 * feeds the repository, and the service, repository and preferences feed the profile details
 * provider. The service, person data service, repository and provider bindings are wrapped in
 * DoubleCheck, so each component instance builds each of them at most once.
 */
package com.cyvavan.app.features.profiledetails.api.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository;
import com.cyvavan.app.features.persondata.api.services.PersonDataService;
import com.cyvavan.app.features.profiledetails.api.provider.IProfileDetailsProvider;
import com.cyvavan.app.features.profiledetails.api.service.ProfileDetailsService;

import app.di.NetworkComponent2;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerProfileDetailsApiComponent {
  /**
   * Private so the class is used only through its static factory method.
   */
  private DaggerProfileDetailsApiComponent() {
  }

  public static ProfileDetailsApiComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ProfileDetailsApiComponent.Factory {
    @Override
    public ProfileDetailsApiComponent create(NetworkComponent2 networkComponent2,
        UserPreferences userPreferences) {
      // Both arguments go through Preconditions.checkNotNull before anything is built, so this runs when the
      // component is created rather than on first lookup.
      Preconditions.checkNotNull(networkComponent2);
      Preconditions.checkNotNull(userPreferences);
      // A new module instance is made for each component, so two components built here never share
      // a module object.
      return new ProfileDetailsApiComponentImpl(new ProfileDetailsApiModule(), networkComponent2, userPreferences);
    }
  }

  private static final class ProfileDetailsApiComponentImpl implements ProfileDetailsApiComponent {
    private final ProfileDetailsApiComponentImpl profileDetailsApiComponentImpl = this;

    private javax.inject.Provider<ProfileDetailsService> service$app_tahomotiveReleaseProvider;

    private javax.inject.Provider<PersonDataRepository> personDataRepositoryProvider;

    private javax.inject.Provider<UserPreferences> userPreferencesProvider;

    private javax.inject.Provider<IProfileDetailsProvider> provider$app_tahomotiveReleaseProvider;

    private javax.inject.Provider<Retrofit> provideCoroutineRetrofitProvider;

    private javax.inject.Provider<PersonDataService> personDataServiceProvider;

    private ProfileDetailsApiComponentImpl(ProfileDetailsApiModule profileDetailsApiModuleParam,
        NetworkComponent2 networkComponent2Param, UserPreferences userPreferencesParam) {

      initialize(profileDetailsApiModuleParam, networkComponent2Param, userPreferencesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileDetailsApiModule profileDetailsApiModuleParam,
        final NetworkComponent2 networkComponent2Param, final UserPreferences userPreferencesParam) {
      // This provider is not wrapped in DoubleCheck, so every get asks the network component's
      // serviceApi again. The two services built from it are cached, though, so in practice it is
      // read about once per service.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent2Param);
      this.service$app_tahomotiveReleaseProvider = dagger.internal.DoubleCheck.provider(ProfileDetailsApiModule_Service$app_tahomotiveReleaseFactory.create(profileDetailsApiModuleParam, provideCoroutineRetrofitProvider));
      // Must be assigned before the next line, which captures this field's current value when it
      // builds the repository factory. A null here would surface only as a NullPointerException at
      // the first lookup.
      this.personDataServiceProvider = dagger.internal.DoubleCheck.provider(ProfileDetailsApiModule_PersonDataServiceFactory.create(profileDetailsApiModuleParam, provideCoroutineRetrofitProvider));
      this.personDataRepositoryProvider = dagger.internal.DoubleCheck.provider(ProfileDetailsApiModule_PersonDataRepositoryFactory.create(profileDetailsApiModuleParam, personDataServiceProvider));
      // The preferences object from create is passed to InstanceFactory.create as it is, not built through a
      // factory like the other bindings.
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      this.provider$app_tahomotiveReleaseProvider = dagger.internal.DoubleCheck.provider(ProfileDetailsApiModule_Provider$app_tahomotiveReleaseFactory.create(profileDetailsApiModuleParam, service$app_tahomotiveReleaseProvider, personDataRepositoryProvider, userPreferencesProvider));
    }

    @Override
    public IProfileDetailsProvider getProfileDetaisProvider() {
      // The first call builds the whole chain: the service, then the person data service and
      // repository, then the provider. Later calls return that same cached instance.
      return provider$app_tahomotiveReleaseProvider.get();
    }

    private static final class ProvideCoroutineRetrofitProvider implements javax.inject.Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        // Throws a NullPointerException if the network component returns null from serviceApi.
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }
}
