/*
 * Produces a RatingRepository by reading user preferences and a RatingService from providers and
 * handing them to the module's repository method. The instance form reads both providers on every
 * get, and the static form accepts the two values directly.
 */
package com.cyvavan.app.features.rating.api;

import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingModule_Repository$app_tahomotiveReleaseFactory implements Factory<RatingRepository> {
  private final RatingModule module;

  private final Provider<UserPreferences> prefsProvider;

  /**
   * In the component this is the cached service provider, so every repository created here would
   * use one service.
   */
  private final Provider<RatingService> serviceProvider;

  public RatingModule_Repository$app_tahomotiveReleaseFactory(RatingModule module,
      Provider<UserPreferences> prefsProvider, Provider<RatingService> serviceProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RatingRepository get() {
    // Neither value is cached here; the single repository per component comes from the component's
    // DoubleCheck wrapper.
    return repository$app_tahomotiveRelease(module, prefsProvider.get(), serviceProvider.get());
  }

  public static RatingModule_Repository$app_tahomotiveReleaseFactory create(RatingModule module,
      Provider<UserPreferences> prefsProvider, Provider<RatingService> serviceProvider) {
    return new RatingModule_Repository$app_tahomotiveReleaseFactory(module, prefsProvider, serviceProvider);
  }

  /**
   * Argument order is preferences, then service, matching the module method; the result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static RatingRepository repository$app_tahomotiveRelease(RatingModule instance,
      UserPreferences prefs, RatingService service) {
    return Preconditions.checkNotNullFromProvides(instance.repository$app_tahomotiveRelease(prefs, service));
  }
}
