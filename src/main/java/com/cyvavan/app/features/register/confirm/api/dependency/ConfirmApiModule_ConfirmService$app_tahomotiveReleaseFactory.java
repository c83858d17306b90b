/*
 * Supplies a confirm service by passing the Retrofit from its provider to the module's service
 * method. On every call, get fetches Retrofit and delegates to the static method, so repeated
 * calls may yield different services. Callers that already hold a Retrofit can use the static
 * method directly and skip the provider.
 */
package com.cyvavan.app.features.register.confirm.api.dependency;

import com.cyvavan.app.features.register.confirm.api.services.ConfirmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfirmApiModule_ConfirmService$app_tahomotiveReleaseFactory implements Factory<ConfirmService> {
  private final ConfirmApiModule module;

  private final Provider<Retrofit> coroutineRetrofitProvider;

  public ConfirmApiModule_ConfirmService$app_tahomotiveReleaseFactory(ConfirmApiModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  public static ConfirmService confirmService$app_tahomotiveRelease(ConfirmApiModule instance,
      Retrofit retrofit) {
    // A null service from the module throws NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.confirmService$app_tahomotiveRelease(retrofit));
  }

  public static ConfirmApiModule_ConfirmService$app_tahomotiveReleaseFactory create(
      ConfirmApiModule module, Provider<Retrofit> coroutineRetrofitProvider) {
    return new ConfirmApiModule_ConfirmService$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  @Override
  public ConfirmService get() {
    return confirmService$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }
}
