/*
 * Supplies an ItemDecorationManager by calling the module's no-argument method on every get. It
 * keeps no state besides the module reference.
 */
package com.cyvavan.app.features.myprofile.dependency;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfileModule_ItemDecorationManager$app_tahomotiveReleaseFactory implements Factory<ItemDecorationManager> {
  private final MyProfileModule module;

  public MyProfileModule_ItemDecorationManager$app_tahomotiveReleaseFactory(MyProfileModule module) {
    this.module = module;
  }

  @Override
  public ItemDecorationManager get() {
    return itemDecorationManager$app_tahomotiveRelease(module);
  }

  public static MyProfileModule_ItemDecorationManager$app_tahomotiveReleaseFactory create(
      MyProfileModule module) {
    return new MyProfileModule_ItemDecorationManager$app_tahomotiveReleaseFactory(module);
  }

  /**
   * The static form lets callers skip the factory object; a null return from the module is turned
   * into a NullPointerException.
   */
  public static ItemDecorationManager itemDecorationManager$app_tahomotiveRelease(
      MyProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.itemDecorationManager$app_tahomotiveRelease());
  }
}
