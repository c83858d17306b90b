/*
 * Turns RegisterModule's viewModelFactory method into a Dagger Factory of
 * RegisterViewModel.Factory. get fetches a RegisterRepository from its provider and hands it to
 * the module. Nothing is cached here, so every get asks the repository provider and the module
 * again.
 */
package com.cyvavan.app.features.register.dependency;

import com.cyvavan.app.features.register.api.repository.RegisterRepository;
import com.cyvavan.app.features.register.ui.RegisterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ViewModelFactoryFactory implements Factory<RegisterViewModel.Factory> {
  private final RegisterModule module;

  private final Provider<RegisterRepository> registerRepositoryProvider;

  public RegisterModule_ViewModelFactoryFactory(RegisterModule module,
      Provider<RegisterRepository> registerRepositoryProvider) {
    this.module = module;
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  public static RegisterModule_ViewModelFactoryFactory create(RegisterModule module,
      Provider<RegisterRepository> registerRepositoryProvider) {
    return new RegisterModule_ViewModelFactoryFactory(module, registerRepositoryProvider);
  }

  public static RegisterViewModel.Factory viewModelFactory(RegisterModule instance,
      RegisterRepository registerRepository) {
    // A null result from the module becomes a NullPointerException here, so a null factory never
    // reaches the view-model provider.
    return Preconditions.checkNotNullFromProvides(instance.viewModelFactory(registerRepository));
  }

  @Override
  public RegisterViewModel.Factory get() {
    return viewModelFactory(module, registerRepositoryProvider.get());
  }
}
