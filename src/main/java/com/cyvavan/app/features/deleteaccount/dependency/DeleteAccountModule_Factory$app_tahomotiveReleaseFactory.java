/*
 * Dagger Factory for DeleteAccountViewModel.Factory. get() pulls an IDeleteAccountProvider from
 * its provider and hands it, through the static helper, to the module's
 * factory$app_tahomotiveRelease method. The helper is public so that callers can build the factory
 * from a provider value they already hold, and it throws NullPointerException if the module
 * returns null.
 */
package com.cyvavan.app.features.deleteaccount.dependency;

import com.cyvavan.app.features.deleteaccount.DeleteAccountViewModel;
import com.cyvavan.app.features.deleteaccount.api.providers.IDeleteAccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_Factory$app_tahomotiveReleaseFactory implements Factory<DeleteAccountViewModel.Factory> {
  private final DeleteAccountModule module;

  private final Provider<IDeleteAccountProvider> providerProvider;

  public DeleteAccountModule_Factory$app_tahomotiveReleaseFactory(DeleteAccountModule module,
      Provider<IDeleteAccountProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DeleteAccountViewModel.Factory get() {
    // The IDeleteAccountProvider is resolved on each call, and no value is cached in this class.
    return factory$app_tahomotiveRelease(module, providerProvider.get());
  }

  public static DeleteAccountModule_Factory$app_tahomotiveReleaseFactory create(
      DeleteAccountModule module, Provider<IDeleteAccountProvider> providerProvider) {
    return new DeleteAccountModule_Factory$app_tahomotiveReleaseFactory(module, providerProvider);
  }

  public static DeleteAccountViewModel.Factory factory$app_tahomotiveRelease(
      DeleteAccountModule instance, IDeleteAccountProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.factory$app_tahomotiveRelease(provider));
  }
}
