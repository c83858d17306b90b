/*
 * Sets the ratingRepository field of a CompanyActivity, implementing Dagger's MembersInjector over
 * one stored RatingRepository provider. The constructor or create stores the provider. Each
 * injectMembers call asks it for a value and passes that value to the static
 * injectRatingRepository, which a component can also call directly with a value it already holds.
 */
package com.cyvavan.app.features.dashboard.real.company;

import com.cyvavan.app.features.rating.api.RatingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyActivity_MembersInjector implements MembersInjector<CompanyActivity> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  public CompanyActivity_MembersInjector(Provider<RatingRepository> ratingRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  public static MembersInjector<CompanyActivity> create(
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new CompanyActivity_MembersInjector(ratingRepositoryProvider);
  }

  @Override
  public void injectMembers(CompanyActivity instance) {
    injectRatingRepository(instance, ratingRepositoryProvider.get());
  }

  public static void injectRatingRepository(CompanyActivity instance,
      RatingRepository ratingRepository) {
    // Plain assignment with no null check, so a null argument is stored as is.
    instance.ratingRepository = ratingRepository;
  }
}
