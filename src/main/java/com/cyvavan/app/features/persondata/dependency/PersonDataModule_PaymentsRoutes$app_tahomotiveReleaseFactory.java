/*
 * Produces a PaymentsRouter by passing UserPreferences to the module's
 * paymentsRoutes$app_tahomotiveRelease method. The constructor and create only store their
 * arguments. get reads the preferences from the provider each time, so the caller's DoubleCheck
 * wrapper decides whether the router is reused.
 */
package com.cyvavan.app.features.persondata.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.payments.PaymentsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonDataModule_PaymentsRoutes$app_tahomotiveReleaseFactory implements Factory<PaymentsRouter> {
  private final PersonDataModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public PersonDataModule_PaymentsRoutes$app_tahomotiveReleaseFactory(PersonDataModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public PaymentsRouter get() {
    // In DaggerPersonDataComponent the preferences provider is an InstanceFactory, so every call
    // sees the same preferences object.
    return paymentsRoutes$app_tahomotiveRelease(module, userPreferencesProvider.get());
  }

  public static PersonDataModule_PaymentsRoutes$app_tahomotiveReleaseFactory create(
      PersonDataModule module, Provider<UserPreferences> userPreferencesProvider) {
    return new PersonDataModule_PaymentsRoutes$app_tahomotiveReleaseFactory(module, userPreferencesProvider);
  }

  public static PaymentsRouter paymentsRoutes$app_tahomotiveRelease(PersonDataModule instance,
      UserPreferences userPreferences) {
    // Throws if the module returns null, so callers never receive a null router.
    return Preconditions.checkNotNullFromProvides(instance.paymentsRoutes$app_tahomotiveRelease(userPreferences));
  }
}
