/*
 * Produces a ProfileAdapter from the module's profileAdapter method, which takes no inputs. Every
 * get() calls the module again and nothing here caches the result, so a single shared adapter
 * depends on a wrapper such as DoubleCheck in front.
 */
package com.cyvavan.app.features.profile.dependency;

import com.cyvavan.app.features.profile.list.ProfileAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProfileAdapter$app_tahomotiveReleaseFactory implements Factory<ProfileAdapter> {
  private final ProfileModule module;

  public ProfileModule_ProfileAdapter$app_tahomotiveReleaseFactory(ProfileModule module) {
    this.module = module;
  }

  public static ProfileModule_ProfileAdapter$app_tahomotiveReleaseFactory create(
      ProfileModule module) {
    return new ProfileModule_ProfileAdapter$app_tahomotiveReleaseFactory(module);
  }

  /**
   * This static helper works without a factory instance. A null from the module raises a
   * NullPointerException.
   */
  public static ProfileAdapter profileAdapter$app_tahomotiveRelease(ProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.profileAdapter$app_tahomotiveRelease());
  }

  @Override
  public ProfileAdapter get() {
    return profileAdapter$app_tahomotiveRelease(module);
  }
}
