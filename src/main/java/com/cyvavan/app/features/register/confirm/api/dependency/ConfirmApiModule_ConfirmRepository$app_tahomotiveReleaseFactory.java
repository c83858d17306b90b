/*
 * Supplies a confirm repository by asking the module to build one from a confirm service. On every
 * call, get pulls the service from its provider and forwards it with the module to the static
 * method. That method rejects a null result. This class keeps no instance, so any reuse depends on
 * whoever wraps the factory.
 */
package com.cyvavan.app.features.register.confirm.api.dependency;

import com.cyvavan.app.features.register.confirm.api.repository.ConfirmRepository;
import com.cyvavan.app.features.register.confirm.api.services.ConfirmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmApiModule_ConfirmRepository$app_tahomotiveReleaseFactory implements Factory<ConfirmRepository> {
  private final ConfirmApiModule module;

  private final Provider<ConfirmService> confirmServiceProvider;

  public ConfirmApiModule_ConfirmRepository$app_tahomotiveReleaseFactory(ConfirmApiModule module,
      Provider<ConfirmService> confirmServiceProvider) {
    this.module = module;
    this.confirmServiceProvider = confirmServiceProvider;
  }

  public static ConfirmRepository confirmRepository$app_tahomotiveRelease(ConfirmApiModule instance,
      ConfirmService confirmService) {
    // If the module returns null, NullPointerException is thrown, so a null repository never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.confirmRepository$app_tahomotiveRelease(confirmService));
  }

  public static ConfirmApiModule_ConfirmRepository$app_tahomotiveReleaseFactory create(
      ConfirmApiModule module, Provider<ConfirmService> confirmServiceProvider) {
    return new ConfirmApiModule_ConfirmRepository$app_tahomotiveReleaseFactory(module, confirmServiceProvider);
  }

  @Override
  public ConfirmRepository get() {
    // Nothing is cached here: each call fetches the service again and asks the module for a
    // repository again.
    return confirmRepository$app_tahomotiveRelease(module, confirmServiceProvider.get());
  }
}
