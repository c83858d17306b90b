/*
 * Builds an IProfileDetailsProvider from three inputs, a profile details service, a person data
 * repository and the user preferences, each drawn from its own provider and passed to the module's
 * provider method. The static form takes the inputs ready-made, while get resolves them first and
 * then delegates to that form.
 */
package com.cyvavan.app.features.profiledetails.api.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository;
import com.cyvavan.app.features.profiledetails.api.provider.IProfileDetailsProvider;
import com.cyvavan.app.features.profiledetails.api.service.ProfileDetailsService;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsApiModule_Provider$app_tahomotiveReleaseFactory implements dagger.internal.Factory<IProfileDetailsProvider> {
  private final ProfileDetailsApiModule module;

  // In the component, this provider and the repository provider are DoubleCheck wrappers, so
  // repeated gets here return the same service and repository.
  private final javax.inject.Provider<ProfileDetailsService> serviceProvider;

  private final javax.inject.Provider<PersonDataRepository> personDataRepositoryProvider;

  private final javax.inject.Provider<UserPreferences> userPreferencesProvider;

  public ProfileDetailsApiModule_Provider$app_tahomotiveReleaseFactory(
      ProfileDetailsApiModule module, javax.inject.Provider<ProfileDetailsService> serviceProvider,
      javax.inject.Provider<PersonDataRepository> personDataRepositoryProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.personDataRepositoryProvider = personDataRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  // Java evaluates the arguments left to right, so the service is resolved before the repository
  // and then the preferences. With the component's wiring, a failure while building the service
  // stops the call before the repository is touched.
  @Override
  public IProfileDetailsProvider get() {
    return provider$app_tahomotiveRelease(module, serviceProvider.get(), personDataRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static ProfileDetailsApiModule_Provider$app_tahomotiveReleaseFactory create(
      ProfileDetailsApiModule module, javax.inject.Provider<ProfileDetailsService> serviceProvider,
      javax.inject.Provider<PersonDataRepository> personDataRepositoryProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider) {
    return new ProfileDetailsApiModule_Provider$app_tahomotiveReleaseFactory(module, serviceProvider, personDataRepositoryProvider, userPreferencesProvider);
  }

  // This static form takes all three inputs directly, so callers that already hold them can skip
  // the providers. The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
  public static IProfileDetailsProvider provider$app_tahomotiveRelease(
      ProfileDetailsApiModule instance, ProfileDetailsService service,
      PersonDataRepository personDataRepository, UserPreferences userPreferences) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provider$app_tahomotiveRelease(service, personDataRepository, userPreferences));
  }
}
