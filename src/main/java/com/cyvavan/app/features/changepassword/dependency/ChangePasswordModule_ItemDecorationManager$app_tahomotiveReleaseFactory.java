/*
 * Supplies an ItemDecorationManager from the module's method, which needs no inputs. get()
 * delegates to the static helper, which throws on a null result.
 */
package com.cyvavan.app.features.changepassword.dependency;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordModule_ItemDecorationManager$app_tahomotiveReleaseFactory implements Factory<ItemDecorationManager> {
  private final ChangePasswordModule module;

  public ChangePasswordModule_ItemDecorationManager$app_tahomotiveReleaseFactory(
      ChangePasswordModule module) {
    this.module = module;
  }

  @Override
  public ItemDecorationManager get() {
    // Nothing is cached here; DaggerChangePasswordComponent wraps this factory in DoubleCheck, so
    // the activity receives one manager per component.
    return itemDecorationManager$app_tahomotiveRelease(module);
  }

  public static ChangePasswordModule_ItemDecorationManager$app_tahomotiveReleaseFactory create(
      ChangePasswordModule module) {
    return new ChangePasswordModule_ItemDecorationManager$app_tahomotiveReleaseFactory(module);
  }

  public static ItemDecorationManager itemDecorationManager$app_tahomotiveRelease(
      ChangePasswordModule instance) {
    // Preconditions rejects a null manager before it can be injected into the activity.
    return Preconditions.checkNotNullFromProvides(instance.itemDecorationManager$app_tahomotiveRelease());
  }
}
