/*
 * Adapts the module method provider$app_tahomotiveRelease into a Dagger Factory for
 * IDeleteAccountProvider. On each call, get() resolves a DeleteAccountService and a
 * UserPreferences from the stored providers and passes them, with the module, to the static
 * helper. The helper invokes the module method and rejects a null result. The factory caches
 * nothing itself; DaggerDeleteAccountApiComponent wraps it in DoubleCheck so the value is created
 * only once.
 */
package com.cyvavan.app.features.deleteaccount.api.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.deleteaccount.api.providers.IDeleteAccountProvider;
import com.cyvavan.app.features.deleteaccount.api.services.DeleteAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountApiModule_Provider$app_tahomotiveReleaseFactory implements Factory<IDeleteAccountProvider> {
  private final DeleteAccountApiModule module;

  private final Provider<DeleteAccountService> serviceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public DeleteAccountApiModule_Provider$app_tahomotiveReleaseFactory(DeleteAccountApiModule module,
      Provider<DeleteAccountService> serviceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public IDeleteAccountProvider get() {
    return provider$app_tahomotiveRelease(module, serviceProvider.get(), userPreferencesProvider.get());
  }

  public static DeleteAccountApiModule_Provider$app_tahomotiveReleaseFactory create(
      DeleteAccountApiModule module, Provider<DeleteAccountService> serviceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new DeleteAccountApiModule_Provider$app_tahomotiveReleaseFactory(module, serviceProvider, userPreferencesProvider);
  }

  public static IDeleteAccountProvider provider$app_tahomotiveRelease(
      DeleteAccountApiModule instance, DeleteAccountService service,
      UserPreferences userPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provider$app_tahomotiveRelease(service, userPreferences));
  }
}
