/*
 * Supplies a CompanyDetailsViewModel.Factory built from an ICompanyDetailsProvider and two lists
 * of string pairs for countries and languages. get() pulls all three from their providers on each
 * call, in that order, and passes them to the module's factory method through the static helper,
 * which rejects a null result.
 */
package com.cyvavan.app.features.companydetails.dependency;

import kotlin.Pair;

import com.cyvavan.app.features.companydetails.CompanyDetailsViewModel;
import com.cyvavan.app.features.companydetails.api.providers.ICompanyDetailsProvider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyDetailsModule_Factory$app_tahomotiveReleaseFactory implements Factory<CompanyDetailsViewModel.Factory> {
  private final CompanyDetailsModule module;

  private final Provider<ICompanyDetailsProvider> providerProvider;

  /**
   * Both list providers have the same type, List<Pair<String, String>>. Passing them to the
   * constructor in swapped order still compiles but mixes up countries and languages.
   */
  private final Provider<List<Pair<String, String>>> countriesProvider;

  private final Provider<List<Pair<String, String>>> languagesProvider;

  public CompanyDetailsModule_Factory$app_tahomotiveReleaseFactory(CompanyDetailsModule module,
      Provider<ICompanyDetailsProvider> providerProvider,
      Provider<List<Pair<String, String>>> countriesProvider,
      Provider<List<Pair<String, String>>> languagesProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.countriesProvider = countriesProvider;
    this.languagesProvider = languagesProvider;
  }

  @Override
  public CompanyDetailsViewModel.Factory get() {
    // No caching here. Each call re-fetches the provider, the countries and the languages, and
    // builds a new Factory through the module.
    return factory$app_tahomotiveRelease(module, providerProvider.get(), countriesProvider.get(), languagesProvider.get());
  }

  public static CompanyDetailsModule_Factory$app_tahomotiveReleaseFactory create(
      CompanyDetailsModule module, Provider<ICompanyDetailsProvider> providerProvider,
      Provider<List<Pair<String, String>>> countriesProvider,
      Provider<List<Pair<String, String>>> languagesProvider) {
    return new CompanyDetailsModule_Factory$app_tahomotiveReleaseFactory(module, providerProvider, countriesProvider, languagesProvider);
  }

  public static CompanyDetailsViewModel.Factory factory$app_tahomotiveRelease(
      CompanyDetailsModule instance, ICompanyDetailsProvider provider,
      List<Pair<String, String>> countries, List<Pair<String, String>> languages) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.factory$app_tahomotiveRelease(provider, countries, languages));
  }
}
