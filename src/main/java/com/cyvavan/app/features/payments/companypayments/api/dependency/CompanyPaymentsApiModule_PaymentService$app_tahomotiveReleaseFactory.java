/*
 * Creates the CompanyPaymentsService from a Retrofit instance by delegating to
 * CompanyPaymentsApiModule. The Retrofit comes from a provider that is read once per get() call.
 * The static helper makes the module call and checks the result for null, so the components and
 * this factory share one construction path.
 */
package com.cyvavan.app.features.payments.companypayments.api.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import com.cyvavan.app.features.payments.companypayments.api.services.CompanyPaymentsService;


public final class CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory implements Factory<CompanyPaymentsService> {
  private final CompanyPaymentsApiModule module;

  private final Provider<Retrofit> coroutineRetrofitProvider;

  public CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory(
      CompanyPaymentsApiModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public CompanyPaymentsService get() {
    // Retrofit is pulled before the service is built; in the components, that provider reads
    // networkComponent.serviceApi() on each call.
    return paymentService$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory create(
      CompanyPaymentsApiModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    return new CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  public static CompanyPaymentsService paymentService$app_tahomotiveRelease(
      CompanyPaymentsApiModule instance,
      Retrofit coroutineRetrofit) {
    // A null from the module method fails here with a NullPointerException instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.paymentService$app_tahomotiveRelease(coroutineRetrofit));
  }
}
