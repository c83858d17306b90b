/*
 * Supplies a CompanyDetailsService that CompanyDetailsApiModule builds from a Retrofit instance.
 * get() fetches the Retrofit from its provider on each call and passes it through the static
 * helper.
 */
package com.cyvavan.app.features.companydetails.api.dependecy;

import com.cyvavan.app.features.companydetails.api.services.CompanyDetailsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CompanyDetailsApiModule_Service$app_tahomotiveReleaseFactory implements Factory<CompanyDetailsService> {
  private final CompanyDetailsApiModule module;

  private final Provider<Retrofit> coroutineRetrofitProvider;

  public CompanyDetailsApiModule_Service$app_tahomotiveReleaseFactory(CompanyDetailsApiModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public CompanyDetailsService get() {
    // Each call asks the module again; DaggerCompanyDetailsApiComponent wraps this factory in
    // DoubleCheck, so that component builds one service.
    return service$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static CompanyDetailsApiModule_Service$app_tahomotiveReleaseFactory create(
      CompanyDetailsApiModule module, Provider<Retrofit> coroutineRetrofitProvider) {
    return new CompanyDetailsApiModule_Service$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  public static CompanyDetailsService service$app_tahomotiveRelease(
      CompanyDetailsApiModule instance, Retrofit coroutineRetrofit) {
    // A null return from the module method raises NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.service$app_tahomotiveRelease(coroutineRetrofit));
  }
}
