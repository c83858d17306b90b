/*
 * Produces a ProfileDetailsViewModel by passing an activity and a view-model factory, both pulled
 * from providers, to the module's view-model method. The static form takes the two values directly
 * and throws NullPointerException if the module returns null.
 */
package com.cyvavan.app.features.profiledetails.dependency;

import com.cyvavan.app.features.profiledetails.ProfileDetailsActivity;
import com.cyvavan.app.features.profiledetails.ProfileDetailsViewModel;

import dagger.internal.Preconditions;

public final class ProfileDetailsModule_ViewModel$app_tahomotiveReleaseFactory implements dagger.internal.Factory<ProfileDetailsViewModel> {
  private final ProfileDetailsModule module;

  private final javax.inject.Provider<ProfileDetailsActivity> activityProvider;

  /**
   * In the component this provider is cached, so every view model built here shares one factory.
   */
  private final javax.inject.Provider<ProfileDetailsViewModel.Factory> factoryProvider;

  public ProfileDetailsModule_ViewModel$app_tahomotiveReleaseFactory(ProfileDetailsModule module,
      javax.inject.Provider<ProfileDetailsActivity> activityProvider,
      javax.inject.Provider<ProfileDetailsViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProfileDetailsViewModel get() {
    // The activity is read before the factory; reading the factory may build it and, through it,
    // fetch the API provider.
    return viewModel$app_tahomotiveRelease(module, activityProvider.get(), factoryProvider.get());
  }

  public static ProfileDetailsModule_ViewModel$app_tahomotiveReleaseFactory create(
      ProfileDetailsModule module, javax.inject.Provider<ProfileDetailsActivity> activityProvider,
      javax.inject.Provider<ProfileDetailsViewModel.Factory> factoryProvider) {
    return new ProfileDetailsModule_ViewModel$app_tahomotiveReleaseFactory(module, activityProvider, factoryProvider);
  }

  public static ProfileDetailsViewModel viewModel$app_tahomotiveRelease(
      ProfileDetailsModule instance, ProfileDetailsActivity activity,
      ProfileDetailsViewModel.Factory factory) {
    // The activity and factory reach the module unchanged; nothing here checks them for null.
    return Preconditions.checkNotNullFromProvides(instance.viewModel$app_tahomotiveRelease(activity, factory));
  }
}
