/*
 * Produces a ProfileViewModel.Factory by giving the module's profileViewModelFactory method a
 * ProfileDataProvider and a ProfileDestinationProvider. get() pulls one value from each provider
 * per call, data first then destination, and passes both to the static helper. The helper rejects
 * a null result, so any factory that reaches the view-model binding is non-null.
 */
package com.cyvavan.app.features.profile.dependency;

import com.cyvavan.app.features.profile.ProfileViewModel;
import com.cyvavan.app.features.profile.api.ProfileDataProvider;
import com.cyvavan.app.features.profile.api.ProfileDestinationProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProfileViewModelFactory$app_tahomotiveReleaseFactory implements Factory<ProfileViewModel.Factory> {
  private final ProfileModule module;

  private final Provider<ProfileDataProvider> profileDataProvider;

  private final Provider<ProfileDestinationProvider> profileDestinationProvider;

  public ProfileModule_ProfileViewModelFactory$app_tahomotiveReleaseFactory(ProfileModule module,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<ProfileDestinationProvider> profileDestinationProvider) {
    this.module = module;
    this.profileDataProvider = profileDataProvider;
    this.profileDestinationProvider = profileDestinationProvider;
  }

  public static ProfileModule_ProfileViewModelFactory$app_tahomotiveReleaseFactory create(
      ProfileModule module, Provider<ProfileDataProvider> profileDataProvider,
      Provider<ProfileDestinationProvider> profileDestinationProvider) {
    return new ProfileModule_ProfileViewModelFactory$app_tahomotiveReleaseFactory(module, profileDataProvider, profileDestinationProvider);
  }

  /**
   * This static helper can be called directly when both inputs are already at hand; it adds only
   * the null check around the module call.
   */
  public static ProfileViewModel.Factory profileViewModelFactory$app_tahomotiveRelease(
      ProfileModule instance, ProfileDataProvider profileDataProvider,
      ProfileDestinationProvider profileDestinationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.profileViewModelFactory$app_tahomotiveRelease(profileDataProvider, profileDestinationProvider));
  }

  @Override
  public ProfileViewModel.Factory get() {
    // Each call resolves both dependencies anew. With the DoubleCheck wrappers used in
    // DaggerProfileComponent, repeated calls still receive the same data and destination
    // instances, since each wrapper builds its value once.
    return profileViewModelFactory$app_tahomotiveRelease(module, profileDataProvider.get(), profileDestinationProvider.get());
  }
}
