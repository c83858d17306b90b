package com.cyvavan.app.features.payments.companypayments.api.dependency;

import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository;
import com.cyvavan.app.features.payments.companypayments.api.services.CompanyPaymentsService;

/**
 * Builds the repository from the module and a service taken from the provider. The provider is
 * read on each get call.
 */
public final class CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory implements o7.b_2<CompanyPaymentsRepository> {
  private final CompanyPaymentsApiModule module;

  private final R7.a_2<CompanyPaymentsService> companyPaymentsServiceProvider;

  public CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory(
      CompanyPaymentsApiModule module,
      R7.a_2<CompanyPaymentsService> companyPaymentsServiceProvider) {
    this.module = module;
    this.companyPaymentsServiceProvider = companyPaymentsServiceProvider;
  }

  @Override
  public CompanyPaymentsRepository get() {
    // The service is fetched before the module method runs, so a failure in the service provider
    // stops the repository from being built.
    return paymentRepository$app_tahomotiveRelease(module, companyPaymentsServiceProvider.get());
  }

  public static CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory create(
      CompanyPaymentsApiModule module,
      R7.a_2<CompanyPaymentsService> companyPaymentsServiceProvider) {
    return new CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory(module, companyPaymentsServiceProvider);
  }

  /**
   * Static so that callers holding a service can build the repository without creating a factory.
   */
  public static CompanyPaymentsRepository paymentRepository$app_tahomotiveRelease(
      CompanyPaymentsApiModule instance,
      CompanyPaymentsService companyPaymentsService) {
    return o7.d_2.e(instance.paymentRepository$app_tahomotiveRelease(companyPaymentsService));
  }
}
