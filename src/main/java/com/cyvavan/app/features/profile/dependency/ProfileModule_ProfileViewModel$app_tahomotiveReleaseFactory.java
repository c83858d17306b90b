/*
 * Produces the ProfileViewModel by passing the fragment and a ProfileViewModel.Factory to the
 * module's profileViewModel method. get() resolves both providers and delegates to the static
 * helper, which rejects a null result. The fragment comes from its provider, so the view model is
 * built against whichever fragment instance that provider holds.
 */
package com.cyvavan.app.features.profile.dependency;

import com.cyvavan.app.features.profile.ProfileFragment;
import com.cyvavan.app.features.profile.ProfileViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProfileViewModel$app_tahomotiveReleaseFactory implements Factory<ProfileViewModel> {
  private final ProfileModule module;

  private final Provider<ProfileFragment> fragmentProvider;

  private final Provider<ProfileViewModel.Factory> factoryProvider;

  public ProfileModule_ProfileViewModel$app_tahomotiveReleaseFactory(ProfileModule module,
      Provider<ProfileFragment> fragmentProvider,
      Provider<ProfileViewModel.Factory> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ProfileModule_ProfileViewModel$app_tahomotiveReleaseFactory create(
      ProfileModule module, Provider<ProfileFragment> fragmentProvider,
      Provider<ProfileViewModel.Factory> factoryProvider) {
    return new ProfileModule_ProfileViewModel$app_tahomotiveReleaseFactory(module, fragmentProvider, factoryProvider);
  }

  public static ProfileViewModel profileViewModel$app_tahomotiveRelease(ProfileModule instance,
      ProfileFragment fragment, ProfileViewModel.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.profileViewModel$app_tahomotiveRelease(fragment, factory));
  }

  @Override
  public ProfileViewModel get() {
    // Java evaluates the arguments left to right, so the fragment is fetched before the factory.
    // In DaggerProfileComponent the fragment provider is a constant instance, and the factory's
    // first get() builds the data and destination providers it needs.
    return profileViewModel$app_tahomotiveRelease(module, fragmentProvider.get(), factoryProvider.get());
  }
}
