/*
 * Builds an IChangePasswordProvider by handing a ChangePasswordService and a UserPreferences to
 * the module's provider method. get() pulls both dependencies from their providers on every call
 * and passes them, with the module, to the static helper, which calls the module and rejects a
 * null result.
 */
package com.cyvavan.app.features.changepassword.api.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.changepassword.api.provider.IChangePasswordProvider;
import com.cyvavan.app.features.changepassword.api.service.ChangePasswordService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordApiModule_Provider$app_tahomotiveReleaseFactory implements Factory<IChangePasswordProvider> {
  private final ChangePasswordApiModule module;

  private final Provider<ChangePasswordService> serviceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ChangePasswordApiModule_Provider$app_tahomotiveReleaseFactory(ChangePasswordApiModule module,
      Provider<ChangePasswordService> serviceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public IChangePasswordProvider get() {
    // Nothing is cached here, and each call reaches the module's method again; the single instance
    // comes from the DoubleCheck wrapper in DaggerChangePasswordApiComponent.
    return provider$app_tahomotiveRelease(module, serviceProvider.get(), userPreferencesProvider.get());
  }

  public static ChangePasswordApiModule_Provider$app_tahomotiveReleaseFactory create(
      ChangePasswordApiModule module, Provider<ChangePasswordService> serviceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ChangePasswordApiModule_Provider$app_tahomotiveReleaseFactory(module, serviceProvider, userPreferencesProvider);
  }

  public static IChangePasswordProvider provider$app_tahomotiveRelease(
      ChangePasswordApiModule instance, ChangePasswordService service,
      UserPreferences userPreferences) {
    // checkNotNullFromProvides throws if the module method returns null, so a null provider never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provider$app_tahomotiveRelease(service, userPreferences));
  }
}
