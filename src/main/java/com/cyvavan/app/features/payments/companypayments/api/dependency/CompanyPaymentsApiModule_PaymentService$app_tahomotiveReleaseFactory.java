package com.cyvavan.app.features.payments.companypayments.api.dependency;

import com.cyvavan.app.features.payments.companypayments.api.services.CompanyPaymentsService;

import oa.A_2;

/**
 * Builds the payment service from the module and the coroutine Retrofit value taken from its
 * provider.
 */
public final class CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory implements o7.b_2<CompanyPaymentsService> {
  private final CompanyPaymentsApiModule module;

  private final R7.a_2<A_2> coroutineRetrofitProvider;

  public CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory(
      CompanyPaymentsApiModule module,
      R7.a_2<A_2> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public CompanyPaymentsService get() {
    // The provider is read each time get is called. Any reuse of the result depends on how this
    // factory is wrapped by the component.
    return paymentService$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory create(
      CompanyPaymentsApiModule module,
      R7.a_2<A_2> coroutineRetrofitProvider) {
    return new CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  public static CompanyPaymentsService paymentService$app_tahomotiveRelease(
      CompanyPaymentsApiModule instance,
      A_2 coroutineRetrofit) {
    return o7.d_2.e(instance.paymentService$app_tahomotiveRelease(coroutineRetrofit));
  }
}
