/*
 * Dagger Factory that supplies an ItemDecorationManager by calling the module's
 * itemDecorationManager$app_tahomotiveRelease method, which needs no other bindings. get()
 * delegates to the static helper on every call. The helper throws NullPointerException when the
 * module returns null, instead of passing the null on.
 */
package com.cyvavan.app.features.deleteaccount.dependency;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountModule_ItemDecorationManager$app_tahomotiveReleaseFactory implements Factory<ItemDecorationManager> {
  private final DeleteAccountModule module;

  public DeleteAccountModule_ItemDecorationManager$app_tahomotiveReleaseFactory(
      DeleteAccountModule module) {
    this.module = module;
  }

  @Override
  public ItemDecorationManager get() {
    // No caching happens here; DaggerDeleteAccountComponent wraps this factory in DoubleCheck.
    return itemDecorationManager$app_tahomotiveRelease(module);
  }

  public static DeleteAccountModule_ItemDecorationManager$app_tahomotiveReleaseFactory create(
      DeleteAccountModule module) {
    return new DeleteAccountModule_ItemDecorationManager$app_tahomotiveReleaseFactory(module);
  }

  public static ItemDecorationManager itemDecorationManager$app_tahomotiveRelease(
      DeleteAccountModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.itemDecorationManager$app_tahomotiveRelease());
  }
}
