/*
 * Dagger Factory that obtains a DeleteAccountAdapter from the module's
 * adapter$app_tahomotiveRelease method, which takes no dependencies. Each get() calls the module
 * again, and a null result throws NullPointerException.
 */
package com.cyvavan.app.features.deleteaccount.dependency;

import com.cyvavan.app.features.deleteaccount.list.DeleteAccountAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountModule_Adapter$app_tahomotiveReleaseFactory implements Factory<DeleteAccountAdapter> {
  private final DeleteAccountModule module;

  public DeleteAccountModule_Adapter$app_tahomotiveReleaseFactory(DeleteAccountModule module) {
    this.module = module;
  }

  @Override
  public DeleteAccountAdapter get() {
    // Calls the module on every invocation; single-instance behaviour comes from the DoubleCheck
    // wrapper in DaggerDeleteAccountComponent.
    return adapter$app_tahomotiveRelease(module);
  }

  public static DeleteAccountModule_Adapter$app_tahomotiveReleaseFactory create(
      DeleteAccountModule module) {
    return new DeleteAccountModule_Adapter$app_tahomotiveReleaseFactory(module);
  }

  public static DeleteAccountAdapter adapter$app_tahomotiveRelease(DeleteAccountModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.adapter$app_tahomotiveRelease());
  }
}
