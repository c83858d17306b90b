/*
 * Turns a raw String[] of languages into a list of string pairs by passing the array and the
 * CompanyDetailsActivity to the module's languages method. get() fetches both inputs from their
 * providers each time and delegates to the static helper, which rejects a null list.
 */
package com.cyvavan.app.features.companydetails.dependency;

import kotlin.Pair;

import com.cyvavan.app.features.companydetails.CompanyDetailsActivity;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyDetailsModule_Languages$app_tahomotiveReleaseFactory implements Factory<List<Pair<String, String>>> {
  private final CompanyDetailsModule module;

  private final Provider<String[]> languagesProvider;

  private final Provider<CompanyDetailsActivity> activityProvider;

  public CompanyDetailsModule_Languages$app_tahomotiveReleaseFactory(
      CompanyDetailsModule module, Provider<String[]> languagesProvider,
      Provider<CompanyDetailsActivity> activityProvider) {
    this.module = module;
    this.languagesProvider = languagesProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<Pair<String, String>> get() {
    // Fetches the languages before the activity. The module conversion runs again on each call
    // unless the caller caches the result, as DaggerCompanyDetailsComponent does with DoubleCheck.
    return languages$app_tahomotiveRelease(module, languagesProvider.get(), activityProvider.get());
  }

  public static CompanyDetailsModule_Languages$app_tahomotiveReleaseFactory create(
      CompanyDetailsModule module, Provider<String[]> languagesProvider,
      Provider<CompanyDetailsActivity> activityProvider) {
    return new CompanyDetailsModule_Languages$app_tahomotiveReleaseFactory(module, languagesProvider, activityProvider);
  }

  public static List<Pair<String, String>> languages$app_tahomotiveRelease(CompanyDetailsModule instance,
      String[] languages, CompanyDetailsActivity activity) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.languages$app_tahomotiveRelease(languages, activity));
  }
}
