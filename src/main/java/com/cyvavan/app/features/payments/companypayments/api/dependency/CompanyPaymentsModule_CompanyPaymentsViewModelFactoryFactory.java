/*
 * Produces the CompanyPaymentsViewModel.Factory by passing a repository and user preferences to
 * CompanyPaymentsModule. Both dependencies are taken from their providers on every get() and then
 * forwarded to a static helper that makes the actual module call. The component wraps this factory
 * in DoubleCheck, so once the module method returns a non-null result, that result is reused for
 * the life of the component.
 */
package com.cyvavan.app.features.payments.companypayments.api.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.preferences.UserPreferences;

import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsViewModel;
import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository;

public final class CompanyPaymentsModule_CompanyPaymentsViewModelFactoryFactory implements Factory<CompanyPaymentsViewModel.Factory> {
  private final CompanyPaymentsModule module;

  private final Provider<CompanyPaymentsRepository> companyPaymentsRepositoryProvider;

  /**
   * The component supplies this as an InstanceFactory around the preferences passed to its factory
   * method, so every get() returns that same object.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  public CompanyPaymentsModule_CompanyPaymentsViewModelFactoryFactory(
      CompanyPaymentsModule module,
      Provider<CompanyPaymentsRepository> companyPaymentsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.companyPaymentsRepositoryProvider = companyPaymentsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public CompanyPaymentsViewModel.Factory get() {
    // The repository is resolved before the preferences. Resolving the repository can first build
    // the service and read Retrofit from the network component.
    return companyPaymentsViewModelFactory(module, companyPaymentsRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static CompanyPaymentsModule_CompanyPaymentsViewModelFactoryFactory create(
      CompanyPaymentsModule module,
      Provider<CompanyPaymentsRepository> companyPaymentsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new CompanyPaymentsModule_CompanyPaymentsViewModelFactoryFactory(module, companyPaymentsRepositoryProvider, userPreferencesProvider);
  }

  /**
   * The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CompanyPaymentsViewModel.Factory companyPaymentsViewModelFactory(
      CompanyPaymentsModule instance, CompanyPaymentsRepository companyPaymentsRepository,
      UserPreferences userPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.companyPaymentsViewModelFactory(companyPaymentsRepository, userPreferences));
  }
}
