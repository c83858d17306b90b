/*
 * Builds a MyProfileViewModel.Factory by handing the module a destination provider taken from the
 * supplied provider at call time. Each get calls the module anew. In the profile component this
 * factory is wrapped in DoubleCheck, so there it runs once per component.
 */
package com.cyvavan.app.features.myprofile.dependency;

import com.cyvavan.app.features.myprofile.MyProfileViewModel;
import com.cyvavan.app.features.myprofile.api.MyProfileDestinationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_Factory$app_tahomotiveReleaseFactory implements Factory<MyProfileViewModel.Factory> {
  private final MyProfileModule module;

  private final Provider<MyProfileDestinationProvider> myProfileDestinationProvider;

  public MyProfileModule_Factory$app_tahomotiveReleaseFactory(MyProfileModule module,
      Provider<MyProfileDestinationProvider> myProfileDestinationProvider) {
    this.module = module;
    this.myProfileDestinationProvider = myProfileDestinationProvider;
  }

  @Override
  public MyProfileViewModel.Factory get() {
    // Getting the destination provider here may itself build it, so the first call can cascade
    // into the preferences lookup.
    return factory$app_tahomotiveRelease(module, myProfileDestinationProvider.get());
  }

  public static MyProfileModule_Factory$app_tahomotiveReleaseFactory create(MyProfileModule module,
      Provider<MyProfileDestinationProvider> myProfileDestinationProvider) {
    return new MyProfileModule_Factory$app_tahomotiveReleaseFactory(module, myProfileDestinationProvider);
  }

  public static MyProfileViewModel.Factory factory$app_tahomotiveRelease(MyProfileModule instance,
      MyProfileDestinationProvider myProfileDestinationProvider) {
    // A null result from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.factory$app_tahomotiveRelease(myProfileDestinationProvider));
  }
}
