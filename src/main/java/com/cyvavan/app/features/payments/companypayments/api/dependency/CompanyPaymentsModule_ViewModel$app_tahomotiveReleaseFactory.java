package com.cyvavan.app.features.payments.companypayments.api.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsActivity;
import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsViewModel;

/**
 * Builds the view model for a given activity using the factory. The activity provider supplies the
 * owner instance.
 */
public final class CompanyPaymentsModule_ViewModel$app_tahomotiveReleaseFactory implements Factory<CompanyPaymentsViewModel> {
  private final CompanyPaymentsModule module;

  private final Provider<CompanyPaymentsActivity> activityProvider;

  private final Provider<CompanyPaymentsViewModel.Factory> factoryProvider;

  public CompanyPaymentsModule_ViewModel$app_tahomotiveReleaseFactory(CompanyPaymentsModule module,
      Provider<CompanyPaymentsActivity> activityProvider,
      Provider<CompanyPaymentsViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CompanyPaymentsViewModel get() {
    // The activity is read before the factory, matching the parameter order of the module method.
    return viewModel$app_tahomotiveRelease(module, activityProvider.get(), factoryProvider.get());
  }

  public static CompanyPaymentsModule_ViewModel$app_tahomotiveReleaseFactory create(
      CompanyPaymentsModule module, Provider<CompanyPaymentsActivity> activityProvider,
      Provider<CompanyPaymentsViewModel.Factory> factoryProvider) {
    return new CompanyPaymentsModule_ViewModel$app_tahomotiveReleaseFactory(module, activityProvider, factoryProvider);
  }

  /**
   * Static entry point used by get, taking already resolved values.
   */
  public static CompanyPaymentsViewModel viewModel$app_tahomotiveRelease(
      CompanyPaymentsModule instance, CompanyPaymentsActivity activity,
      CompanyPaymentsViewModel.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.viewModel$app_tahomotiveRelease(activity, factory));
  }
}
