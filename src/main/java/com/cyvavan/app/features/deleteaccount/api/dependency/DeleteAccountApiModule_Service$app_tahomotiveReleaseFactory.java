/*
 * Dagger Factory that turns a Retrofit from its provider into a DeleteAccountService through the
 * module's service$app_tahomotiveRelease method. Each get() fetches Retrofit again and calls the
 * module anew, with no caching in this class.
 */
package com.cyvavan.app.features.deleteaccount.api.dependency;

import com.cyvavan.app.features.deleteaccount.api.services.DeleteAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DeleteAccountApiModule_Service$app_tahomotiveReleaseFactory implements Factory<DeleteAccountService> {
  private final DeleteAccountApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DeleteAccountApiModule_Service$app_tahomotiveReleaseFactory(DeleteAccountApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeleteAccountService get() {
    // The Retrofit provider is queried first, so any failure there surfaces before the module
    // method runs.
    return service$app_tahomotiveRelease(module, retrofitProvider.get());
  }

  public static DeleteAccountApiModule_Service$app_tahomotiveReleaseFactory create(
      DeleteAccountApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DeleteAccountApiModule_Service$app_tahomotiveReleaseFactory(module, retrofitProvider);
  }

  public static DeleteAccountService service$app_tahomotiveRelease(DeleteAccountApiModule instance,
      Retrofit retrofit) {
    // A null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.service$app_tahomotiveRelease(retrofit));
  }
}
