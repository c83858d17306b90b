/*
 * Supplies a MyProfileAdapter by calling the module's no-argument adapter method each time get
 * runs, with no caching of its own.
 */
package com.cyvavan.app.features.myprofile.dependency;

import com.cyvavan.app.features.myprofile.list.MyProfileAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfileModule_Adapter$app_tahomotiveReleaseFactory implements Factory<MyProfileAdapter> {
  private final MyProfileModule module;

  public MyProfileModule_Adapter$app_tahomotiveReleaseFactory(MyProfileModule module) {
    this.module = module;
  }

  @Override
  public MyProfileAdapter get() {
    return adapter$app_tahomotiveRelease(module);
  }

  public static MyProfileModule_Adapter$app_tahomotiveReleaseFactory create(MyProfileModule module) {
    return new MyProfileModule_Adapter$app_tahomotiveReleaseFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive a null
   * adapter.
   */
  public static MyProfileAdapter adapter$app_tahomotiveRelease(MyProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.adapter$app_tahomotiveRelease());
  }
}
