/*
 * Supplies an ItemDecorationManager from the no-argument itemDecorationManager method of
 * CompanyDetailsModule. get() delegates to the static helper on every call and does no caching
 * itself.
 */
package com.cyvavan.app.features.companydetails.dependency;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyDetailsModule_ItemDecorationManager$app_tahomotiveReleaseFactory implements Factory<ItemDecorationManager> {
  private final CompanyDetailsModule module;

  public CompanyDetailsModule_ItemDecorationManager$app_tahomotiveReleaseFactory(
      CompanyDetailsModule module) {
    this.module = module;
  }

  @Override
  public ItemDecorationManager get() {
    return itemDecorationManager$app_tahomotiveRelease(module);
  }

  public static CompanyDetailsModule_ItemDecorationManager$app_tahomotiveReleaseFactory create(
      CompanyDetailsModule module) {
    return new CompanyDetailsModule_ItemDecorationManager$app_tahomotiveReleaseFactory(module);
  }

  public static ItemDecorationManager itemDecorationManager$app_tahomotiveRelease(
      CompanyDetailsModule instance) {
    // A null result from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.itemDecorationManager$app_tahomotiveRelease());
  }
}
