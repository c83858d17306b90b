/*
 * Produces a PersonDataViewModel by calling the module's personDataViewModel$app_tahomotiveRelease
 * with an activity and a PersonDataViewModel.Factory. Both inputs come from providers that are
 * read on every get. Nothing is cached here, and DaggerPersonDataComponent wraps this factory in
 * DoubleCheck to keep one view model per component.
 */
package com.cyvavan.app.features.persondata.dependency;

import com.cyvavan.app.features.persondata.PersonDataActivity;
import com.cyvavan.app.features.persondata.PersonDataViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonDataModule_PersonDataViewModel$app_tahomotiveReleaseFactory implements Factory<PersonDataViewModel> {
  private final PersonDataModule module;

  private final Provider<PersonDataActivity> personDataActivityProvider;

  private final Provider<PersonDataViewModel.Factory> factoryProvider;

  public PersonDataModule_PersonDataViewModel$app_tahomotiveReleaseFactory(
      PersonDataModule module, Provider<PersonDataActivity> personDataActivityProvider,
      Provider<PersonDataViewModel.Factory> factoryProvider) {
    this.module = module;
    this.personDataActivityProvider = personDataActivityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PersonDataViewModel get() {
    // The activity is resolved before the factory. With the providers DaggerPersonDataComponent
    // supplies, these are a fixed instance and a cached factory.
    return personDataViewModel$app_tahomotiveRelease(module, personDataActivityProvider.get(), factoryProvider.get());
  }

  public static PersonDataModule_PersonDataViewModel$app_tahomotiveReleaseFactory create(
      PersonDataModule module, Provider<PersonDataActivity> personDataActivityProvider,
      Provider<PersonDataViewModel.Factory> factoryProvider) {
    return new PersonDataModule_PersonDataViewModel$app_tahomotiveReleaseFactory(module, personDataActivityProvider, factoryProvider);
  }

  /**
   * Callers holding both inputs can use this static method directly and skip the providers.
   */
  public static PersonDataViewModel personDataViewModel$app_tahomotiveRelease(
      PersonDataModule instance, PersonDataActivity personDataActivity,
      PersonDataViewModel.Factory factory) {
    // A null view model from the module raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.personDataViewModel$app_tahomotiveRelease(personDataActivity, factory));
  }
}
