/*
 * Supplies an ItemDecorationManager by delegating to the module, either through a Factory instance
 * holding the module or through a static call taking it directly.
 */
package com.cyvavan.app.features.profiledetails.dependency;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;

import dagger.internal.Preconditions;

public final class ProfileDetailsModule_ItemDecorationManager$app_tahomotiveReleaseFactory implements dagger.internal.Factory<ItemDecorationManager> {
  private final ProfileDetailsModule module;

  public ProfileDetailsModule_ItemDecorationManager$app_tahomotiveReleaseFactory(
      ProfileDetailsModule module) {
    this.module = module;
  }

  @Override
  public ItemDecorationManager get() {
    // Each get reaches the module anew; the component's DoubleCheck wrapper is what limits it to
    // one instance.
    return itemDecorationManager$app_tahomotiveRelease(module);
  }

  public static ProfileDetailsModule_ItemDecorationManager$app_tahomotiveReleaseFactory create(
      ProfileDetailsModule module) {
    return new ProfileDetailsModule_ItemDecorationManager$app_tahomotiveReleaseFactory(module);
  }

  /**
   * Static entry point; the module's return value passes through Preconditions.checkNotNullFromProvides before being handed out.
   */
  public static ItemDecorationManager itemDecorationManager$app_tahomotiveRelease(
      ProfileDetailsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.itemDecorationManager$app_tahomotiveRelease());
  }
}
