/*
 * Sets the ratingRepository field of a DriverActivity, implementing Dagger's MembersInjector over
 * one stored RatingRepository provider. The constructor or create stores the provider. Each
 * injectMembers call asks it for a value and passes that value to the static
 * injectRatingRepository, which a component can also call directly with a value it already holds.
 */
package com.cyvavan.app.features.dashboard.real.driver;

import com.cyvavan.app.features.rating.api.RatingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverActivity_MembersInjector implements MembersInjector<DriverActivity> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  public DriverActivity_MembersInjector(Provider<RatingRepository> ratingRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  public static MembersInjector<DriverActivity> create(
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new DriverActivity_MembersInjector(ratingRepositoryProvider);
  }

  @Override
  public void injectMembers(DriverActivity instance) {
    injectRatingRepository(instance, ratingRepositoryProvider.get());
  }

  public static void injectRatingRepository(DriverActivity instance,
      RatingRepository ratingRepository) {
    // Plain assignment with no null check, so a null argument is stored as is.
    instance.ratingRepository = ratingRepository;
  }
}
