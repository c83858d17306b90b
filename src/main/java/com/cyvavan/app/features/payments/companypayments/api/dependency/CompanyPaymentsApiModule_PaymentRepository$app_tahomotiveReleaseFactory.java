/*
 * Builds a CompanyPaymentsRepository by asking CompanyPaymentsApiModule for it, passing a
 * CompanyPaymentsService taken from a provider. get() resolves the service and hands both objects
 * to the static helper, which a component can also call directly. The helper rejects a null result
 * from the module method.
 */
package com.cyvavan.app.features.payments.companypayments.api.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository;
import com.cyvavan.app.features.payments.companypayments.api.services.CompanyPaymentsService;

public final class CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory implements Factory<CompanyPaymentsRepository> {
  private final CompanyPaymentsApiModule module;

  private final Provider<CompanyPaymentsService> companyPaymentsServiceProvider;

  public CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory(
      CompanyPaymentsApiModule module,
      Provider<CompanyPaymentsService> companyPaymentsServiceProvider) {
    this.module = module;
    this.companyPaymentsServiceProvider = companyPaymentsServiceProvider;
  }

  @Override
  public CompanyPaymentsRepository get() {
    // This factory caches nothing, so each get() resolves the service and builds a new repository
    // unless the caller wraps it, as both components do with DoubleCheck.
    return paymentRepository$app_tahomotiveRelease(module, companyPaymentsServiceProvider.get());
  }

  public static CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory create(
      CompanyPaymentsApiModule module,
      Provider<CompanyPaymentsService> companyPaymentsServiceProvider) {
    return new CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory(module, companyPaymentsServiceProvider);
  }

  public static CompanyPaymentsRepository paymentRepository$app_tahomotiveRelease(
      CompanyPaymentsApiModule instance,
      CompanyPaymentsService companyPaymentsService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.paymentRepository$app_tahomotiveRelease(companyPaymentsService));
  }
}
