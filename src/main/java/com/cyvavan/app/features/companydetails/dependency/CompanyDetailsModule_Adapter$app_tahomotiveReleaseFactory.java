/*
 * Supplies a CompanyDetailsAdapter from the no-argument adapter method of CompanyDetailsModule;
 * each get() calls the module again.
 */
package com.cyvavan.app.features.companydetails.dependency;

import com.cyvavan.app.features.companydetails.list.CompanyDetailsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyDetailsModule_Adapter$app_tahomotiveReleaseFactory implements Factory<CompanyDetailsAdapter> {
  private final CompanyDetailsModule module;

  public CompanyDetailsModule_Adapter$app_tahomotiveReleaseFactory(CompanyDetailsModule module) {
    this.module = module;
  }

  @Override
  public CompanyDetailsAdapter get() {
    return adapter$app_tahomotiveRelease(module);
  }

  public static CompanyDetailsModule_Adapter$app_tahomotiveReleaseFactory create(
      CompanyDetailsModule module) {
    return new CompanyDetailsModule_Adapter$app_tahomotiveReleaseFactory(module);
  }

  public static CompanyDetailsAdapter adapter$app_tahomotiveRelease(CompanyDetailsModule instance) {
    // A null result from the module becomes a NullPointerException here.
    // DaggerCompanyDetailsComponent caches the result through DoubleCheck.
    return Preconditions.checkNotNullFromProvides(instance.adapter$app_tahomotiveRelease());
  }
}
