/*
 * Creates the profile view model from three inputs: the module, the activity and a view model
 * factory. get pulls the activity and factory from their providers on each call and passes both to
 * the module method, which decides how they combine. No result is cached here.
 */
package com.cyvavan.app.features.myprofile.dependency;

import com.cyvavan.app.features.myprofile.MyProfileActivity;
import com.cyvavan.app.features.myprofile.MyProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ViewModel$app_tahomotiveReleaseFactory implements Factory<MyProfileViewModel> {
  private final MyProfileModule module;

  private final Provider<MyProfileActivity> activityProvider;

  private final Provider<MyProfileViewModel.Factory> factoryProvider;

  public MyProfileModule_ViewModel$app_tahomotiveReleaseFactory(MyProfileModule module,
      Provider<MyProfileActivity> activityProvider,
      Provider<MyProfileViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MyProfileViewModel get() {
    // The activity is fetched before the factory. If the factory provider builds lazily, this call
    // is where the destination provider and preferences are first touched.
    return viewModel$app_tahomotiveRelease(module, activityProvider.get(), factoryProvider.get());
  }

  public static MyProfileModule_ViewModel$app_tahomotiveReleaseFactory create(
      MyProfileModule module, Provider<MyProfileActivity> activityProvider,
      Provider<MyProfileViewModel.Factory> factoryProvider) {
    return new MyProfileModule_ViewModel$app_tahomotiveReleaseFactory(module, activityProvider, factoryProvider);
  }

  public static MyProfileViewModel viewModel$app_tahomotiveRelease(MyProfileModule instance,
      MyProfileActivity activity, MyProfileViewModel.Factory factory) {
    // Throws NullPointerException rather than returning a null view model.
    return Preconditions.checkNotNullFromProvides(instance.viewModel$app_tahomotiveRelease(activity, factory));
  }
}
