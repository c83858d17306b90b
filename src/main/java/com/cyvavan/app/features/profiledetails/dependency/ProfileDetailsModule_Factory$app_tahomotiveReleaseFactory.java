/*
 * Builds a ProfileDetailsViewModel.Factory from the module, an IProfileDetailsProvider and a list
 * of string pairs. The instance form pulls both values from its providers on each get, while the
 * static form takes them as arguments. A null result from the module throws NullPointerException
 * instead of being returned.
 */
package com.cyvavan.app.features.profiledetails.dependency;

import kotlin.Pair;

import com.cyvavan.app.features.profiledetails.ProfileDetailsViewModel;
import com.cyvavan.app.features.profiledetails.api.provider.IProfileDetailsProvider;

import java.util.List;

import dagger.internal.Preconditions;

public final class ProfileDetailsModule_Factory$app_tahomotiveReleaseFactory implements dagger.internal.Factory<ProfileDetailsViewModel.Factory> {
  private final ProfileDetailsModule module;

  private final javax.inject.Provider<IProfileDetailsProvider> providerProvider;

  /**
   * Although named for countries, this is fed the list the component received as languages; only
   * the list type links the two.
   */
  private final javax.inject.Provider<List<Pair<String, String>>> countriesProvider;

  public ProfileDetailsModule_Factory$app_tahomotiveReleaseFactory(ProfileDetailsModule module,
      javax.inject.Provider<IProfileDetailsProvider> providerProvider,
      javax.inject.Provider<List<Pair<String, String>>> countriesProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.countriesProvider = countriesProvider;
  }

  @Override
  public ProfileDetailsViewModel.Factory get() {
    // Both providers are read on every get, in this order, and nothing is cached here, so an
    // uncached provider is queried each time.
    return factory$app_tahomotiveRelease(module, providerProvider.get(), countriesProvider.get());
  }

  public static ProfileDetailsModule_Factory$app_tahomotiveReleaseFactory create(
      ProfileDetailsModule module, javax.inject.Provider<IProfileDetailsProvider> providerProvider,
      javax.inject.Provider<List<Pair<String, String>>> countriesProvider) {
    return new ProfileDetailsModule_Factory$app_tahomotiveReleaseFactory(module, providerProvider, countriesProvider);
  }

  public static ProfileDetailsViewModel.Factory factory$app_tahomotiveRelease(
      ProfileDetailsModule instance, IProfileDetailsProvider provider,
      List<Pair<String, String>> countries) {
    // The provider and the list reach the module method unchanged and in the same order.
    return Preconditions.checkNotNullFromProvides(instance.factory$app_tahomotiveRelease(provider, countries));
  }
}
