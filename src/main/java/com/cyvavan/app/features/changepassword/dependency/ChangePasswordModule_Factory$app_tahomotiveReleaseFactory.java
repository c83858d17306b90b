/*
 * Supplies the ChangePasswordViewModel.Factory by giving an IChangePasswordProvider to the
 * module's factory method. The provider is fetched on each get() and passed, with the module, to
 * the static helper, which throws if the module returns null.
 */
package com.cyvavan.app.features.changepassword.dependency;

import com.cyvavan.app.features.changepassword.ChangePasswordViewModel;
import com.cyvavan.app.features.changepassword.api.provider.IChangePasswordProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordModule_Factory$app_tahomotiveReleaseFactory implements Factory<ChangePasswordViewModel.Factory> {
  private final ChangePasswordModule module;

  private final Provider<IChangePasswordProvider> providerProvider;

  public ChangePasswordModule_Factory$app_tahomotiveReleaseFactory(ChangePasswordModule module,
      Provider<IChangePasswordProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ChangePasswordViewModel.Factory get() {
    // In DaggerChangePasswordComponent this provider comes from the API component's
    // getChangePasswordProcess, so calling get() here reaches into that component.
    return factory$app_tahomotiveRelease(module, providerProvider.get());
  }

  public static ChangePasswordModule_Factory$app_tahomotiveReleaseFactory create(
      ChangePasswordModule module, Provider<IChangePasswordProvider> providerProvider) {
    return new ChangePasswordModule_Factory$app_tahomotiveReleaseFactory(module, providerProvider);
  }

  public static ChangePasswordViewModel.Factory factory$app_tahomotiveRelease(
      ChangePasswordModule instance, IChangePasswordProvider provider) {
    // A null from the module method becomes an exception rather than being passed on as a view
    // model factory.
    return Preconditions.checkNotNullFromProvides(instance.factory$app_tahomotiveRelease(provider));
  }
}
