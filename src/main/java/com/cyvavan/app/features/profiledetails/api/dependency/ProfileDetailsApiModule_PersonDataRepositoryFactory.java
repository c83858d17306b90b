/*
 * Turns a module and a person data service provider into a PersonDataRepository by calling the
 * module's personDataRepository method.
 */
package com.cyvavan.app.features.profiledetails.api.dependency;

import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository;
import com.cyvavan.app.features.persondata.api.services.PersonDataService;

import dagger.internal.Preconditions;

/**
 * Provides the PersonDataRepository implementation.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsApiModule_PersonDataRepositoryFactory implements dagger.internal.Factory<PersonDataRepository> {
  private final ProfileDetailsApiModule module;

  private final javax.inject.Provider<PersonDataService> personDataServiceProvider;

  public ProfileDetailsApiModule_PersonDataRepositoryFactory(ProfileDetailsApiModule module,
      javax.inject.Provider<PersonDataService> personDataServiceProvider) {
    this.module = module;
    this.personDataServiceProvider = personDataServiceProvider;
  }

  // Fetches a service and builds a new repository through the module on every call, with no
  // caching here. The single instance per component comes from the DoubleCheck wrapper the
  // component puts around this factory.
  @Override
  public PersonDataRepository get() {
    return personDataRepository(module, personDataServiceProvider.get());
  }

  // Only stores its two arguments and checks neither for null, so a null shows up on the first
  // get.
  public static ProfileDetailsApiModule_PersonDataRepositoryFactory create(
      ProfileDetailsApiModule module, javax.inject.Provider<PersonDataService> personDataServiceProvider) {
    return new ProfileDetailsApiModule_PersonDataRepositoryFactory(module, personDataServiceProvider);
  }

  // This static form takes the service directly, so callers that already have one can skip the
  // provider. The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
  public static PersonDataRepository personDataRepository(ProfileDetailsApiModule instance,
      PersonDataService personDataService) {
    // A null from the module raises a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.personDataRepository(personDataService));
  }
}
