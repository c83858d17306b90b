/*
 * Produces a SubscriptionViewModel.Factory by asking the module to build it from a
 * SubscriptionRepository and UserPreferences. get fetches both from their providers on each call
 * and passes them, with the module, to the static method, which calls the module and rejects a
 * null result. In DaggerSubscriptionComponent, the repository provider asks the API component, and
 * the preferences provider returns the instance given at creation. DoubleCheck around this factory
 * keeps one view-model factory per component.
 */
package com.cyvavan.app.features.subscriptions.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.preferences.UserPreferences;

import com.cyvavan.app.features.subscriptions.SubscriptionViewModel;
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository;


public final class SubscriptionModule_SubscriptionViewModelFactory$app_tahomotiveReleaseFactory implements Factory<SubscriptionViewModel.Factory> {
  private final SubscriptionModule module;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SubscriptionModule_SubscriptionViewModelFactory$app_tahomotiveReleaseFactory(
      SubscriptionModule module,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SubscriptionViewModel.Factory get() {
    // The repository is requested before the preferences, so a null repository from the API
    // component throws there, before the module is reached.
    return subscriptionViewModelFactory$app_tahomotiveRelease(module, subscriptionRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static SubscriptionModule_SubscriptionViewModelFactory$app_tahomotiveReleaseFactory create(
      SubscriptionModule module,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // create stores references only; neither input is fetched until get.
    return new SubscriptionModule_SubscriptionViewModelFactory$app_tahomotiveReleaseFactory(module, subscriptionRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Static form for callers that already hold both inputs. The module's result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static SubscriptionViewModel.Factory subscriptionViewModelFactory$app_tahomotiveRelease(
      SubscriptionModule instance, SubscriptionRepository subscriptionRepository,
      UserPreferences userPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionViewModelFactory$app_tahomotiveRelease(subscriptionRepository, userPreferences));
  }
}
