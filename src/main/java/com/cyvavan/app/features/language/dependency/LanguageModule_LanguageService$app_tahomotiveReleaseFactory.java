/*
 * Creates a LanguageService from a Retrofit instance through the module. get obtains Retrofit from
 * the provider and passes it to the static method, which calls the module and rejects null. In the
 * component, Retrofit comes from the network component and the resulting service is cached, so
 * Retrofit is requested once per component.
 */
package com.cyvavan.app.features.language.dependency;

import com.cyvavan.app.api.LanguageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class LanguageModule_LanguageService$app_tahomotiveReleaseFactory implements Factory<LanguageService> {
  private final LanguageModule module;

  private final Provider<Retrofit> coroutineRetrofitProvider;

  public LanguageModule_LanguageService$app_tahomotiveReleaseFactory(LanguageModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public LanguageService get() {
    return languageService$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static LanguageModule_LanguageService$app_tahomotiveReleaseFactory create(LanguageModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    return new LanguageModule_LanguageService$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static LanguageService languageService$app_tahomotiveRelease(LanguageModule instance, Retrofit coroutineRetrofit) {
    return Preconditions.checkNotNullFromProvides(instance.languageService$app_tahomotiveRelease(coroutineRetrofit));
  }
}
