/*
 * Produces a ProfileDataProvider by handing the current UserPreferences to the module's
 * profileDataProvider method. The preferences are read from their provider on every get() and
 * never stored here. The static helper serves both get() and callers that already hold both
 * arguments.
 */
package com.cyvavan.app.features.profile.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.profile.api.ProfileDataProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProfileDataProvider$app_tahomotiveReleaseFactory implements Factory<ProfileDataProvider> {
  private final ProfileModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ProfileModule_ProfileDataProvider$app_tahomotiveReleaseFactory(ProfileModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static ProfileModule_ProfileDataProvider$app_tahomotiveReleaseFactory create(
      ProfileModule module, Provider<UserPreferences> userPreferencesProvider) {
    return new ProfileModule_ProfileDataProvider$app_tahomotiveReleaseFactory(module, userPreferencesProvider);
  }

  public static ProfileDataProvider profileDataProvider$app_tahomotiveRelease(ProfileModule instance,
      UserPreferences userPreferences) {
    // A null from the module becomes a NullPointerException here, before the value can reach the
    // view-model factory that consumes it.
    return Preconditions.checkNotNullFromProvides(instance.profileDataProvider$app_tahomotiveRelease(userPreferences));
  }

  @Override
  public ProfileDataProvider get() {
    return profileDataProvider$app_tahomotiveRelease(module, userPreferencesProvider.get());
  }
}
