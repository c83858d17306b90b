/*
 * Supplies an ICompanyDetailsProvider by passing a CompanyDetailsService and a UserPreferences to
 * the matching method of CompanyDetailsApiModule. get() pulls both dependencies from their
 * providers on every call and delegates to the static helper, which rejects a null result. Whether
 * instances are shared is decided by whatever wraps this factory; DaggerCompanyDetailsApiComponent
 * wraps it in DoubleCheck.
 */
package com.cyvavan.app.features.companydetails.api.dependecy;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.companydetails.api.providers.ICompanyDetailsProvider;
import com.cyvavan.app.features.companydetails.api.services.CompanyDetailsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyDetailsApiModule_CompanyDetailsProvider$app_tahomotiveReleaseFactory implements Factory<ICompanyDetailsProvider> {
  private final CompanyDetailsApiModule module;

  private final Provider<CompanyDetailsService> serviceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public CompanyDetailsApiModule_CompanyDetailsProvider$app_tahomotiveReleaseFactory(
      CompanyDetailsApiModule module, Provider<CompanyDetailsService> serviceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public ICompanyDetailsProvider get() {
    // There is no caching here: each call fetches both dependencies again and asks the module
    // again.
    return companyDetailsProvider$app_tahomotiveRelease(module, serviceProvider.get(), userPreferencesProvider.get());
  }

  public static CompanyDetailsApiModule_CompanyDetailsProvider$app_tahomotiveReleaseFactory create(
      CompanyDetailsApiModule module, Provider<CompanyDetailsService> serviceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new CompanyDetailsApiModule_CompanyDetailsProvider$app_tahomotiveReleaseFactory(module, serviceProvider, userPreferencesProvider);
  }

  public static ICompanyDetailsProvider companyDetailsProvider$app_tahomotiveRelease(
      CompanyDetailsApiModule instance, CompanyDetailsService service,
      UserPreferences userPreferences) {
    // Throws NullPointerException if the module method returns null, so a null provider is never
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.companyDetailsProvider$app_tahomotiveRelease(service, userPreferences));
  }
}
