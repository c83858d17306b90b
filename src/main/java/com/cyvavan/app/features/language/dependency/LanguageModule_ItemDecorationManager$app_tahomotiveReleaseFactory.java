/*
 * Supplies an ItemDecorationManager by calling the module's method, with no other dependencies.
 * Each get calls the module again; the component wraps this factory in DoubleCheck to keep a
 * single instance.
 */
package com.cyvavan.app.features.language.dependency;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageModule_ItemDecorationManager$app_tahomotiveReleaseFactory implements Factory<ItemDecorationManager> {
  private final LanguageModule module;

  public LanguageModule_ItemDecorationManager$app_tahomotiveReleaseFactory(LanguageModule module) {
    this.module = module;
  }

  @Override
  public ItemDecorationManager get() {
    return itemDecorationManager$app_tahomotiveRelease(module);
  }

  public static LanguageModule_ItemDecorationManager$app_tahomotiveReleaseFactory create(LanguageModule module) {
    return new LanguageModule_ItemDecorationManager$app_tahomotiveReleaseFactory(module);
  }

  /**
   * Throws a NullPointerException when the module's method returns null, so callers never receive
   * null.
   */
  public static ItemDecorationManager itemDecorationManager$app_tahomotiveRelease(LanguageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.itemDecorationManager$app_tahomotiveRelease());
  }
}
