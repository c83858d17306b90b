/*
 * Obtains a CompanyDetailsViewModel by giving the module the activity and a
 * CompanyDetailsViewModel.Factory. get() fetches both from their providers and delegates to the
 * static helper. DaggerCompanyDetailsComponent instead calls that static helper directly with its
 * stored activity and its cached Factory.
 */
package com.cyvavan.app.features.companydetails.dependency;

import com.cyvavan.app.features.companydetails.CompanyDetailsActivity;
import com.cyvavan.app.features.companydetails.CompanyDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyDetailsModule_ViewModel$app_tahomotiveReleaseFactory implements Factory<CompanyDetailsViewModel> {
  private final CompanyDetailsModule module;

  private final Provider<CompanyDetailsActivity> activityProvider;

  private final Provider<CompanyDetailsViewModel.Factory> factoryProvider;

  public CompanyDetailsModule_ViewModel$app_tahomotiveReleaseFactory(CompanyDetailsModule module,
      Provider<CompanyDetailsActivity> activityProvider,
      Provider<CompanyDetailsViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CompanyDetailsViewModel get() {
    // No caching: each call asks the module for a view model again.
    return viewModel$app_tahomotiveRelease(module, activityProvider.get(), factoryProvider.get());
  }

  public static CompanyDetailsModule_ViewModel$app_tahomotiveReleaseFactory create(
      CompanyDetailsModule module, Provider<CompanyDetailsActivity> activityProvider,
      Provider<CompanyDetailsViewModel.Factory> factoryProvider) {
    return new CompanyDetailsModule_ViewModel$app_tahomotiveReleaseFactory(module, activityProvider, factoryProvider);
  }

  public static CompanyDetailsViewModel viewModel$app_tahomotiveRelease(CompanyDetailsModule instance,
      CompanyDetailsActivity activity, CompanyDetailsViewModel.Factory factory) {
    // A null view model from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.viewModel$app_tahomotiveRelease(activity, factory));
  }
}
