/*
 * Produces a MyProfileDestinationProvider from a module and a UserPreferences provider. get reads
 * the preferences anew on each call and passes them to the module method. Any caching comes from
 * whoever wraps this factory, such as the DoubleCheck in the profile component.
 */
package com.cyvavan.app.features.myprofile.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.myprofile.api.MyProfileDestinationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_DestinationProvider$app_tahomotiveReleaseFactory implements Factory<MyProfileDestinationProvider> {
  private final MyProfileModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public MyProfileModule_DestinationProvider$app_tahomotiveReleaseFactory(MyProfileModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public MyProfileDestinationProvider get() {
    // Preferences are fetched at get time, not in the constructor, so the preferences provider
    // only has to be usable by the first get.
    return destinationProvider$app_tahomotiveRelease(module, userPreferencesProvider.get());
  }

  public static MyProfileModule_DestinationProvider$app_tahomotiveReleaseFactory create(
      MyProfileModule module, Provider<UserPreferences> userPreferencesProvider) {
    return new MyProfileModule_DestinationProvider$app_tahomotiveReleaseFactory(module, userPreferencesProvider);
  }

  public static MyProfileDestinationProvider destinationProvider$app_tahomotiveRelease(
      MyProfileModule instance, UserPreferences userPreferences) {
    // A null result from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.destinationProvider$app_tahomotiveRelease(userPreferences));
  }
}
