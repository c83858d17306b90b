package com.cyvavan.app.features.profiledetails.dependency;

import S7.t_2;

import com.cyvavan.app.features.profiledetails.ProfileDetailsViewModel;
import com.cyvavan.app.features.profiledetails.api.provider.IProfileDetailsProvider;

import java.util.List;

import o7.d_2;

/**
 * Supplies ProfileDetailsViewModel.Factory from the module, using the details provider and the
 * country list.
 */
public final class ProfileDetailsModule_Factory$app_tahomotiveReleaseFactory implements o7.b_2<ProfileDetailsViewModel.Factory> {
  private final ProfileDetailsModule module;

  private final R7.a_2<IProfileDetailsProvider> providerProvider;

  /**
   * Fed from the component's languages provider, so "countries" here and "languages" there are the
   * same list.
   */
  private final R7.a_2<List<t_2<String, String>>> countriesProvider;

  public ProfileDetailsModule_Factory$app_tahomotiveReleaseFactory(ProfileDetailsModule module,
      R7.a_2<IProfileDetailsProvider> providerProvider,
      R7.a_2<List<t_2<String, String>>> countriesProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.countriesProvider = countriesProvider;
  }

  @Override
  public ProfileDetailsViewModel.Factory get() {
    // Both dependencies are read fresh from their providers on every get call.
    return factory$app_tahomotiveRelease(module, providerProvider.get(), countriesProvider.get());
  }

  public static ProfileDetailsModule_Factory$app_tahomotiveReleaseFactory create(
      ProfileDetailsModule module, R7.a_2<IProfileDetailsProvider> providerProvider,
      R7.a_2<List<t_2<String, String>>> countriesProvider) {
    return new ProfileDetailsModule_Factory$app_tahomotiveReleaseFactory(module, providerProvider, countriesProvider);
  }

  /**
   * Argument order matches the module method: provider first, then the list of string pairs.
   */
  public static ProfileDetailsViewModel.Factory factory$app_tahomotiveRelease(
      ProfileDetailsModule instance, IProfileDetailsProvider provider,
      List<t_2<String, String>> countries) {
    return d_2.e(instance.factory$app_tahomotiveRelease(provider, countries));
  }
}
