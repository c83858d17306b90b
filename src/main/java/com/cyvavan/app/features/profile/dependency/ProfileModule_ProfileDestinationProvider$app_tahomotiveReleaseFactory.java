/*
 * Produces a ProfileDestinationProvider by passing the current UserPreferences to the module's
 * profileDestinationProvider method. get() fetches the preferences on every call and delegates to
 * the static helper. Nothing here caches the result; in DaggerProfileComponent, a DoubleCheck
 * wrapper makes it a single instance shared with the view-model factory.
 */
package com.cyvavan.app.features.profile.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.profile.api.ProfileDestinationProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProfileDestinationProvider$app_tahomotiveReleaseFactory implements Factory<ProfileDestinationProvider> {
  private final ProfileModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ProfileModule_ProfileDestinationProvider$app_tahomotiveReleaseFactory(
      ProfileModule module, Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static ProfileModule_ProfileDestinationProvider$app_tahomotiveReleaseFactory create(
      ProfileModule module, Provider<UserPreferences> userPreferencesProvider) {
    return new ProfileModule_ProfileDestinationProvider$app_tahomotiveReleaseFactory(module, userPreferencesProvider);
  }

  public static ProfileDestinationProvider profileDestinationProvider$app_tahomotiveRelease(
      ProfileModule instance, UserPreferences userPreferences) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException,
    // so the view-model factory never receives a null destination provider.
    return Preconditions.checkNotNullFromProvides(instance.profileDestinationProvider$app_tahomotiveRelease(userPreferences));
  }

  @Override
  public ProfileDestinationProvider get() {
    return profileDestinationProvider$app_tahomotiveRelease(module, userPreferencesProvider.get());
  }
}
