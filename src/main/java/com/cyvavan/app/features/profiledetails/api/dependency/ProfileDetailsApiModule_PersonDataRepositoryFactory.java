package com.cyvavan.app.features.profiledetails.api.dependency;

import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository;
import com.cyvavan.app.features.persondata.api.services.PersonDataService;

import o7.d_2;

/**
 * Provides the PersonDataRepository implementation.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsApiModule_PersonDataRepositoryFactory implements o7.b_2<PersonDataRepository> {
  private final ProfileDetailsApiModule module;

  private final R7.a_2<PersonDataService> personDataServiceProvider;

  public ProfileDetailsApiModule_PersonDataRepositoryFactory(ProfileDetailsApiModule module,
      R7.a_2<PersonDataService> personDataServiceProvider) {
    this.module = module;
    this.personDataServiceProvider = personDataServiceProvider;
  }

  @Override
  public PersonDataRepository get() {
    return personDataRepository(module, personDataServiceProvider.get());
  }

  public static ProfileDetailsApiModule_PersonDataRepositoryFactory create(
      ProfileDetailsApiModule module, R7.a_2<PersonDataService> personDataServiceProvider) {
    return new ProfileDetailsApiModule_PersonDataRepositoryFactory(module, personDataServiceProvider);
  }

  // This static form takes the service directly, so callers that already have one can skip the
  // provider. The module's result goes through d_2.e before it is returned.
  public static PersonDataRepository personDataRepository(ProfileDetailsApiModule instance,
      PersonDataService personDataService) {
    return d_2.e(instance.personDataRepository(personDataService));
  }
}
