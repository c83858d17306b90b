package com.cyvavan.app.features.subscriptions.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.subscriptions.SubscriptionViewModel;
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository;

import o7.d_2;

/**
 * Builds the SubscriptionViewModel.Factory from the repository and the user preferences.
 */
public final class SubscriptionModule_SubscriptionViewModelFactory$app_tahomotiveReleaseFactory implements o7.b_2<SubscriptionViewModel.Factory> {
  private final SubscriptionModule module;

  private final R7.a_2<SubscriptionRepository> subscriptionRepositoryProvider;

  private final R7.a_2<UserPreferences> userPreferencesProvider;

  public SubscriptionModule_SubscriptionViewModelFactory$app_tahomotiveReleaseFactory(
      SubscriptionModule module,
      R7.a_2<SubscriptionRepository> subscriptionRepositoryProvider,
      R7.a_2<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SubscriptionViewModel.Factory get() {
    return subscriptionViewModelFactory$app_tahomotiveRelease(module, subscriptionRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static SubscriptionModule_SubscriptionViewModelFactory$app_tahomotiveReleaseFactory create(
      SubscriptionModule module,
      R7.a_2<SubscriptionRepository> subscriptionRepositoryProvider,
      R7.a_2<UserPreferences> userPreferencesProvider) {
    return new SubscriptionModule_SubscriptionViewModelFactory$app_tahomotiveReleaseFactory(module, subscriptionRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Static form for callers that already hold both inputs. The module's result goes through d_2.e
   * before it is returned.
   */
  public static SubscriptionViewModel.Factory subscriptionViewModelFactory$app_tahomotiveRelease(
      SubscriptionModule instance, SubscriptionRepository subscriptionRepository,
      UserPreferences userPreferences) {
    return d_2.e(instance.subscriptionViewModelFactory$app_tahomotiveRelease(subscriptionRepository, userPreferences));
  }
}
