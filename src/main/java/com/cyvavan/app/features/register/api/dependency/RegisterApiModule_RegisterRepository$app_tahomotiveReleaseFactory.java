/*
 * Supplies a register repository by asking the module to build one from a register service. On
 * every call, get pulls the service from its provider and forwards both the module and the service
 * to the static method. That method rejects a null result. This class keeps no instance, so any
 * reuse depends on whoever wraps the factory.
 */
package com.cyvavan.app.features.register.api.dependency;

import com.cyvavan.app.features.register.api.repository.RegisterRepository;
import com.cyvavan.app.features.register.api.services.RegisterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterApiModule_RegisterRepository$app_tahomotiveReleaseFactory implements Factory<RegisterRepository> {
  private final RegisterApiModule module;

  private final Provider<RegisterService> registerServiceProvider;

  public RegisterApiModule_RegisterRepository$app_tahomotiveReleaseFactory(RegisterApiModule module,
      Provider<RegisterService> registerServiceProvider) {
    this.module = module;
    this.registerServiceProvider = registerServiceProvider;
  }

  @Override
  public RegisterRepository get() {
    // Nothing is cached here: each call fetches the service again and asks the module for a
    // repository again.
    return registerRepository$app_tahomotiveRelease(module, registerServiceProvider.get());
  }

  public static RegisterApiModule_RegisterRepository$app_tahomotiveReleaseFactory create(
      RegisterApiModule module, Provider<RegisterService> registerServiceProvider) {
    return new RegisterApiModule_RegisterRepository$app_tahomotiveReleaseFactory(module, registerServiceProvider);
  }

  public static RegisterRepository registerRepository$app_tahomotiveRelease(
      RegisterApiModule instance, RegisterService registerService) {
    // If the module returns null, NullPointerException is thrown, so a null repository never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.registerRepository$app_tahomotiveRelease(registerService));
  }
}
