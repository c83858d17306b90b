/*
 * Supplies a ProfileDetailsAdapter by delegating to the module's adapter method, either through a
 * Factory instance that holds the module or through a static call that takes the module directly.
 */
package com.cyvavan.app.features.profiledetails.dependency;

import com.cyvavan.app.features.profiledetails.list.ProfileDetailsAdapter;

import dagger.internal.Preconditions;

public final class ProfileDetailsModule_Adapter$app_tahomotiveReleaseFactory implements dagger.internal.Factory<ProfileDetailsAdapter> {
  private final ProfileDetailsModule module;

  public ProfileDetailsModule_Adapter$app_tahomotiveReleaseFactory(ProfileDetailsModule module) {
    this.module = module;
  }

  @Override
  public ProfileDetailsAdapter get() {
    // No caching here; each get calls the module again, so single-instance behaviour comes only
    // from the DoubleCheck wrapper the component adds.
    return adapter$app_tahomotiveRelease(module);
  }

  public static ProfileDetailsModule_Adapter$app_tahomotiveReleaseFactory create(
      ProfileDetailsModule module) {
    return new ProfileDetailsModule_Adapter$app_tahomotiveReleaseFactory(module);
  }

  /**
   * Static so the component can call it directly with a module; the module's result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ProfileDetailsAdapter adapter$app_tahomotiveRelease(ProfileDetailsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.adapter$app_tahomotiveRelease());
  }
}
