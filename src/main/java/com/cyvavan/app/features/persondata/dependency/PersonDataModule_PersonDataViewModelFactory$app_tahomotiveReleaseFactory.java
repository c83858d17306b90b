/*
 * Produces a PersonDataViewModel.Factory by passing a PersonDataRepository and UserPreferences to
 * the module's personDataViewModelFactory$app_tahomotiveRelease method. The constructor and create
 * only keep the module and the two providers. Each get resolves both providers and calls the
 * module again, so reuse of the result depends on the DoubleCheck wrapper applied by
 * DaggerPersonDataComponent.
 */
package com.cyvavan.app.features.persondata.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.persondata.PersonDataViewModel;
import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonDataModule_PersonDataViewModelFactory$app_tahomotiveReleaseFactory implements Factory<PersonDataViewModel.Factory> {
  private final PersonDataModule module;

  private final Provider<PersonDataRepository> personDataRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public PersonDataModule_PersonDataViewModelFactory$app_tahomotiveReleaseFactory(
      PersonDataModule module, Provider<PersonDataRepository> personDataRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.personDataRepositoryProvider = personDataRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public PersonDataViewModel.Factory get() {
    // The repository is requested first. In DaggerPersonDataComponent that request reaches the API
    // component and throws if it returns null, so the preferences are never read in that case.
    return personDataViewModelFactory$app_tahomotiveRelease(module, personDataRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static PersonDataModule_PersonDataViewModelFactory$app_tahomotiveReleaseFactory create(
      PersonDataModule module, Provider<PersonDataRepository> personDataRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new PersonDataModule_PersonDataViewModelFactory$app_tahomotiveReleaseFactory(module, personDataRepositoryProvider, userPreferencesProvider);
  }

  /**
   * This static form lets callers with both dependencies in hand build the factory without any
   * providers.
   */
  public static PersonDataViewModel.Factory personDataViewModelFactory$app_tahomotiveRelease(
      PersonDataModule instance, PersonDataRepository personDataRepository,
      UserPreferences userPreferences) {
    // checkNotNullFromProvides throws when the module returns null, so the view-model provider
    // never receives a null factory.
    return Preconditions.checkNotNullFromProvides(instance.personDataViewModelFactory$app_tahomotiveRelease(personDataRepository, userPreferences));
  }
}
