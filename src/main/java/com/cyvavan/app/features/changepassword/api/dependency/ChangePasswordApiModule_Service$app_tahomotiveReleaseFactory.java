/*
 * Supplies the ChangePasswordService by passing a Retrofit instance to the module's service
 * method. get() fetches Retrofit from its provider on each call and delegates to the static
 * helper, which fails fast on a null result.
 */
package com.cyvavan.app.features.changepassword.api.dependency;

import com.cyvavan.app.features.changepassword.api.service.ChangePasswordService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordApiModule_Service$app_tahomotiveReleaseFactory implements Factory<ChangePasswordService> {
  private final ChangePasswordApiModule module;

  private final Provider<Retrofit> coroutineRetrofitProvider;

  public ChangePasswordApiModule_Service$app_tahomotiveReleaseFactory(
      ChangePasswordApiModule module, Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public ChangePasswordService get() {
    // Every get() repeats the Retrofit lookup and the module call;
    // DaggerChangePasswordApiComponent wraps this factory in DoubleCheck, so the service is built
    // once per component.
    return service$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static ChangePasswordApiModule_Service$app_tahomotiveReleaseFactory create(
      ChangePasswordApiModule module, Provider<Retrofit> coroutineRetrofitProvider) {
    return new ChangePasswordApiModule_Service$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  public static ChangePasswordService service$app_tahomotiveRelease(ChangePasswordApiModule instance,
      Retrofit coroutineRetrofit) {
    // Throws instead of returning null if the module yields no service.
    return Preconditions.checkNotNullFromProvides(instance.service$app_tahomotiveRelease(coroutineRetrofit));
  }
}
