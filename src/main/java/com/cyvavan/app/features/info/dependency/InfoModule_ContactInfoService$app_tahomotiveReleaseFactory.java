/*
 * Supplies a ContactInfoService by taking an Retrofit from its provider and passing it to the module's
 * contactInfoService$app_tahomotiveRelease. Each get fetches a new Retrofit value, so repeated calls
 * yield one service per call unless a caching wrapper sits in front.
 */
package com.cyvavan.app.features.info.dependency;

import com.cyvavan.app.features.info.api.ContactInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InfoModule_ContactInfoService$app_tahomotiveReleaseFactory implements Factory<ContactInfoService> {
  private final InfoModule module;

  private final Provider<Retrofit> coroutineRetrofitProvider;

  public InfoModule_ContactInfoService$app_tahomotiveReleaseFactory(InfoModule module,
      Provider<Retrofit> coroutineRetrofitProvider) {
    this.module = module;
    this.coroutineRetrofitProvider = coroutineRetrofitProvider;
  }

  @Override
  public ContactInfoService get() {
    return contactInfoService$app_tahomotiveRelease(module, coroutineRetrofitProvider.get());
  }

  public static InfoModule_ContactInfoService$app_tahomotiveReleaseFactory create(
      InfoModule module, Provider<Retrofit> coroutineRetrofitProvider) {
    return new InfoModule_ContactInfoService$app_tahomotiveReleaseFactory(module, coroutineRetrofitProvider);
  }

  /**
   * Static entry point for callers that already hold an Retrofit. A null result from the module fails
   * here with a NullPointerException.
   */
  public static ContactInfoService contactInfoService$app_tahomotiveRelease(InfoModule instance,
      Retrofit coroutineRetrofit) {
    return Preconditions.checkNotNullFromProvides(instance.contactInfoService$app_tahomotiveRelease(coroutineRetrofit));
  }
}
