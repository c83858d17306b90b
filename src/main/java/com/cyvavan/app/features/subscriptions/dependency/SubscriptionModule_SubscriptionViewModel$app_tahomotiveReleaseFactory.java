/*
 * Produces a SubscriptionViewModel by asking the module to obtain it from the subscription
 * activity and a SubscriptionViewModel.Factory. get draws the activity and the view-model factory
 * from their providers and passes both, with the module, to the static method, which calls the
 * module and rejects a null result. Nothing is cached here. Because DaggerSubscriptionComponent
 * wraps this factory in DoubleCheck, the view model injected into the activity, the one returned
 * by getViewModel and the one behind the list callback are the same.
 */
package com.cyvavan.app.features.subscriptions.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cyvavan.app.features.subscriptions.SubscriptionActivity;
import com.cyvavan.app.features.subscriptions.SubscriptionViewModel;


public final class SubscriptionModule_SubscriptionViewModel$app_tahomotiveReleaseFactory implements Factory<SubscriptionViewModel> {
  private final SubscriptionModule module;

  private final Provider<SubscriptionActivity> subscriptionActivityProvider;

  private final Provider<SubscriptionViewModel.Factory> subscriptionViewModelFactoryProvider;

  public SubscriptionModule_SubscriptionViewModel$app_tahomotiveReleaseFactory(
      SubscriptionModule module, Provider<SubscriptionActivity> subscriptionActivityProvider,
      Provider<SubscriptionViewModel.Factory> subscriptionViewModelFactoryProvider) {
    this.module = module;
    this.subscriptionActivityProvider = subscriptionActivityProvider;
    this.subscriptionViewModelFactoryProvider = subscriptionViewModelFactoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // The activity is fetched before the view-model factory, and in the component fetching that
    // factory first builds it, pulling the repository from the API component.
    return subscriptionViewModel$app_tahomotiveRelease(module, subscriptionActivityProvider.get(), subscriptionViewModelFactoryProvider.get());
  }

  public static SubscriptionModule_SubscriptionViewModel$app_tahomotiveReleaseFactory create(
      SubscriptionModule module, Provider<SubscriptionActivity> subscriptionActivityProvider,
      Provider<SubscriptionViewModel.Factory> subscriptionViewModelFactoryProvider) {
    // create only stores its inputs; neither is fetched until get.
    return new SubscriptionModule_SubscriptionViewModel$app_tahomotiveReleaseFactory(module, subscriptionActivityProvider, subscriptionViewModelFactoryProvider);
  }

  /**
   * Static form for callers that already hold both inputs. The module's result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static SubscriptionViewModel subscriptionViewModel$app_tahomotiveRelease(
      SubscriptionModule instance, SubscriptionActivity subscriptionActivity,
      SubscriptionViewModel.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionViewModel$app_tahomotiveRelease(subscriptionActivity, factory));
  }
}
