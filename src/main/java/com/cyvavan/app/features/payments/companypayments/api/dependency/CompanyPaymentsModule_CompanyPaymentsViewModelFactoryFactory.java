package com.cyvavan.app.features.payments.companypayments.api.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsViewModel;
import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository;

/**
 * Produces the view model factory from the repository and user preferences.
 */
public final class CompanyPaymentsModule_CompanyPaymentsViewModelFactoryFactory implements o7.b_2<CompanyPaymentsViewModel.Factory> {
  private final CompanyPaymentsModule module;

  private final R7.a_2<CompanyPaymentsRepository> companyPaymentsRepositoryProvider;

  private final R7.a_2<UserPreferences> userPreferencesProvider;

  public CompanyPaymentsModule_CompanyPaymentsViewModelFactoryFactory(
      CompanyPaymentsModule module,
      R7.a_2<CompanyPaymentsRepository> companyPaymentsRepositoryProvider,
      R7.a_2<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.companyPaymentsRepositoryProvider = companyPaymentsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public CompanyPaymentsViewModel.Factory get() {
    // The repository is read before the preferences, so a failure there means the preferences
    // provider is never called.
    return companyPaymentsViewModelFactory(module, companyPaymentsRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static CompanyPaymentsModule_CompanyPaymentsViewModelFactoryFactory create(
      CompanyPaymentsModule module,
      R7.a_2<CompanyPaymentsRepository> companyPaymentsRepositoryProvider,
      R7.a_2<UserPreferences> userPreferencesProvider) {
    return new CompanyPaymentsModule_CompanyPaymentsViewModelFactoryFactory(module, companyPaymentsRepositoryProvider, userPreferencesProvider);
  }

  /**
   * The result is passed through o7.d_2.e before it is returned.
   */
  public static CompanyPaymentsViewModel.Factory companyPaymentsViewModelFactory(
      CompanyPaymentsModule instance, CompanyPaymentsRepository companyPaymentsRepository,
      UserPreferences userPreferences) {
    return o7.d_2.e(instance.companyPaymentsViewModelFactory(companyPaymentsRepository, userPreferences));
  }
}
