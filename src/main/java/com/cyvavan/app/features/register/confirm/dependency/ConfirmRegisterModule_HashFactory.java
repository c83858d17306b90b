/*
 * Supplies a String named hash by passing the confirm-register activity from its provider to the
 * module's hash method. On each call, get fetches the activity and delegates to the static method.
 * Callers that already hold an activity can call the static method directly and skip the provider.
 */
package com.cyvavan.app.features.register.confirm.dependency;

import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmRegisterModule_HashFactory implements Factory<String> {
  private final ConfirmRegisterModule module;

  private final Provider<ConfirmRegisterActivity> confirmRegisterActivityProvider;

  public ConfirmRegisterModule_HashFactory(ConfirmRegisterModule module,
      Provider<ConfirmRegisterActivity> confirmRegisterActivityProvider) {
    this.module = module;
    this.confirmRegisterActivityProvider = confirmRegisterActivityProvider;
  }

  @Override
  public String get() {
    return hash(module, confirmRegisterActivityProvider.get());
  }

  public static ConfirmRegisterModule_HashFactory create(ConfirmRegisterModule module,
      Provider<ConfirmRegisterActivity> confirmRegisterActivityProvider) {
    return new ConfirmRegisterModule_HashFactory(module, confirmRegisterActivityProvider);
  }

  public static String hash(ConfirmRegisterModule instance,
      ConfirmRegisterActivity confirmRegisterActivity) {
    // A null string from the module throws NullPointerException, so consumers of this provider
    // never receive a null hash.
    return Preconditions.checkNotNullFromProvides(instance.hash(confirmRegisterActivity));
  }
}
