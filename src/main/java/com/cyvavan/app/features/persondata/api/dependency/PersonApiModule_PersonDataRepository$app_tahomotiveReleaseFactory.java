/*
 * Produces a PersonDataRepository by passing a PersonDataService to the module's
 * personDataRepository$app_tahomotiveRelease method. The static method of that name can be called
 * without a factory instance. The create method and the constructor only store the module and the
 * provider, and nothing is built until get runs.
 */
package com.cyvavan.app.features.persondata.api.dependency;

import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository;
import com.cyvavan.app.features.persondata.api.services.PersonDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonApiModule_PersonDataRepository$app_tahomotiveReleaseFactory implements Factory<PersonDataRepository> {
  private final PersonApiModule module;

  private final Provider<PersonDataService> personDataServiceProvider;

  public PersonApiModule_PersonDataRepository$app_tahomotiveReleaseFactory(PersonApiModule module,
      Provider<PersonDataService> personDataServiceProvider) {
    this.module = module;
    this.personDataServiceProvider = personDataServiceProvider;
  }

  @Override
  public PersonDataRepository get() {
    // The service provider is asked anew on every call. In DaggerPersonApiComponent that provider
    // is DoubleCheck-wrapped, so every repository built there shares one service.
    return personDataRepository$app_tahomotiveRelease(module, personDataServiceProvider.get());
  }

  public static PersonApiModule_PersonDataRepository$app_tahomotiveReleaseFactory create(
      PersonApiModule module, Provider<PersonDataService> personDataServiceProvider) {
    return new PersonApiModule_PersonDataRepository$app_tahomotiveReleaseFactory(module, personDataServiceProvider);
  }

  public static PersonDataRepository personDataRepository$app_tahomotiveRelease(
      PersonApiModule instance, PersonDataService personDataService) {
    // If the module returns null, checkNotNullFromProvides throws instead of handing null to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.personDataRepository$app_tahomotiveRelease(personDataService));
  }
}
