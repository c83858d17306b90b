/*
 * Supplies a ChangePasswordAdapter by calling the module's adapter method, which takes no other
 * inputs. get() delegates to the static helper, which rejects a null result.
 */
package com.cyvavan.app.features.changepassword.dependency;

import com.cyvavan.app.features.changepassword.list.ChangePasswordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordModule_Adapter$app_tahomotiveReleaseFactory implements Factory<ChangePasswordAdapter> {
  private final ChangePasswordModule module;

  public ChangePasswordModule_Adapter$app_tahomotiveReleaseFactory(ChangePasswordModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordAdapter get() {
    // Every get() calls the module again; the single instance per component comes from the
    // DoubleCheck wrapper in DaggerChangePasswordComponent.
    return adapter$app_tahomotiveRelease(module);
  }

  public static ChangePasswordModule_Adapter$app_tahomotiveReleaseFactory create(
      ChangePasswordModule module) {
    return new ChangePasswordModule_Adapter$app_tahomotiveReleaseFactory(module);
  }

  public static ChangePasswordAdapter adapter$app_tahomotiveRelease(ChangePasswordModule instance) {
    // A null adapter from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.adapter$app_tahomotiveRelease());
  }
}
