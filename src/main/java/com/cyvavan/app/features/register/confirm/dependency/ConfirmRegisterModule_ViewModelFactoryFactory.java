/*
 * Supplies the view-model factory, which the module builds from user preferences, the confirm
 * repository and the hash string. On every call, get reads the three providers in that order and
 * passes their values to the static method, which rejects a null result. This factory's output is
 * what the view-model provider consumes when the component wires them together.
 */
package com.cyvavan.app.features.register.confirm.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.register.confirm.api.repository.ConfirmRepository;
import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmRegisterModule_ViewModelFactoryFactory implements Factory<ConfirmRegisterViewModel.Factory> {
  private final ConfirmRegisterModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ConfirmRepository> confirmRepositoryProvider;

  /**
   * Supplies the String passed as hash; its content is decided by the module's hash method.
   */
  private final Provider<String> hashProvider;

  public ConfirmRegisterModule_ViewModelFactoryFactory(ConfirmRegisterModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ConfirmRepository> confirmRepositoryProvider, Provider<String> hashProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.confirmRepositoryProvider = confirmRepositoryProvider;
    this.hashProvider = hashProvider;
  }

  @Override
  public ConfirmRegisterViewModel.Factory get() {
    // Each get triggers all three providers, so an uncached repository or hash provider would
    // produce a fresh value on every call.
    return viewModelFactory(module, userPreferencesProvider.get(), confirmRepositoryProvider.get(), hashProvider.get());
  }

  public static ConfirmRegisterModule_ViewModelFactoryFactory create(ConfirmRegisterModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ConfirmRepository> confirmRepositoryProvider, Provider<String> hashProvider) {
    return new ConfirmRegisterModule_ViewModelFactoryFactory(module, userPreferencesProvider, confirmRepositoryProvider, hashProvider);
  }

  public static ConfirmRegisterViewModel.Factory viewModelFactory(ConfirmRegisterModule instance,
      UserPreferences userPreferences, ConfirmRepository confirmRepository, String hash) {
    // A null factory from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.viewModelFactory(userPreferences, confirmRepository, hash));
  }
}
