package com.cyvavan.app.features.rating.api;

import app.preferences.UserPreferences;

import o7.d_2;

/**
 * Supplies RatingRepository from the module using user preferences and the rating service.
 */
public final class RatingModule_Repository$app_tahomotiveReleaseFactory implements o7.b_2<RatingRepository> {
  private final RatingModule module;

  private final R7.a_2<UserPreferences> prefsProvider;

  private final R7.a_2<RatingService> serviceProvider;

  public RatingModule_Repository$app_tahomotiveReleaseFactory(RatingModule module,
      R7.a_2<UserPreferences> prefsProvider, R7.a_2<RatingService> serviceProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RatingRepository get() {
    // Preferences and service are read from their providers on each get call.
    return repository$app_tahomotiveRelease(module, prefsProvider.get(), serviceProvider.get());
  }

  public static RatingModule_Repository$app_tahomotiveReleaseFactory create(RatingModule module,
      R7.a_2<UserPreferences> prefsProvider, R7.a_2<RatingService> serviceProvider) {
    return new RatingModule_Repository$app_tahomotiveReleaseFactory(module, prefsProvider, serviceProvider);
  }

  /**
   * Argument order is preferences, then service, matching the module method; the result passes
   * through d_2.e.
   */
  public static RatingRepository repository$app_tahomotiveRelease(RatingModule instance,
      UserPreferences prefs, RatingService service) {
    return d_2.e(instance.repository$app_tahomotiveRelease(prefs, service));
  }
}
