/*
 * Supplies a LanguageAdapter by calling the module's adapter method and rejecting a null result.
 * Instances are not cached here; caching comes from the component wrapping this factory in
 * DoubleCheck.
 */
package com.cyvavan.app.features.language.dependency;

import com.cyvavan.app.features.language.list.LanguageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageModule_Adapter$app_tahomotiveReleaseFactory implements Factory<LanguageAdapter> {
  private final LanguageModule module;

  public LanguageModule_Adapter$app_tahomotiveReleaseFactory(LanguageModule module) {
    this.module = module;
  }

  @Override
  public LanguageAdapter get() {
    return adapter$app_tahomotiveRelease(module);
  }

  public static LanguageModule_Adapter$app_tahomotiveReleaseFactory create(LanguageModule module) {
    return new LanguageModule_Adapter$app_tahomotiveReleaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null.
   */
  public static LanguageAdapter adapter$app_tahomotiveRelease(LanguageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.adapter$app_tahomotiveRelease());
  }
}
