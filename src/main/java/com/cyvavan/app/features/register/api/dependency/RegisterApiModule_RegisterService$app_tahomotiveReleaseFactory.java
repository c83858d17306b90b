/*
 * Supplies a register service by passing the Retrofit from its provider to the module's service
 * method. On every call, get fetches Retrofit and delegates to the static method, so repeated
 * calls may yield different services. Callers that already hold a Retrofit can use the static
 * method directly and skip the provider.
 */
package com.cyvavan.app.features.register.api.dependency;

import com.cyvavan.app.features.register.api.services.RegisterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterApiModule_RegisterService$app_tahomotiveReleaseFactory implements Factory<RegisterService> {
  private final RegisterApiModule module;

  private final Provider<Retrofit> coroutineRetrofitProvider;

  public RegisterApiModule_RegisterService$app_tahomotiveReleaseFactory(RegisterApiModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public RegisterService get() {
    return registerService$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static RegisterApiModule_RegisterService$app_tahomotiveReleaseFactory create(
      RegisterApiModule module, Provider<Retrofit> coroutineRetrofitProvider) {
    return new RegisterApiModule_RegisterService$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  public static RegisterService registerService$app_tahomotiveRelease(RegisterApiModule instance,
      Retrofit retrofit) {
    // A null service from the module throws NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.registerService$app_tahomotiveRelease(retrofit));
  }
}
