/*
 * Produces a PaymentsRouter by passing the current UserPreferences to the module's paymentsRouter
 * method. get() reads the preferences provider on every call and delegates to the static helper,
 * which rejects a null result. Nothing here caches the router; in DaggerProfileComponent, a
 * DoubleCheck wrapper does that.
 */
package com.cyvavan.app.features.profile.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.payments.PaymentsRouter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_PaymentsRouter$app_tahomotiveReleaseFactory implements Factory<PaymentsRouter> {
  private final ProfileModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ProfileModule_PaymentsRouter$app_tahomotiveReleaseFactory(ProfileModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static ProfileModule_PaymentsRouter$app_tahomotiveReleaseFactory create(ProfileModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ProfileModule_PaymentsRouter$app_tahomotiveReleaseFactory(module, userPreferencesProvider);
  }

  public static PaymentsRouter paymentsRouter$app_tahomotiveRelease(ProfileModule instance,
      UserPreferences userPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing router fails here rather than later inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.paymentsRouter$app_tahomotiveRelease(userPreferences));
  }

  @Override
  public PaymentsRouter get() {
    return paymentsRouter$app_tahomotiveRelease(module, userPreferencesProvider.get());
  }
}
