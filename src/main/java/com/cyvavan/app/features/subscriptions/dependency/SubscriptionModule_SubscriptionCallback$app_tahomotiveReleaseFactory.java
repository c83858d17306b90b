/*
 * Produces the list adapter's SubscriptionCallback by asking the module to build it from a
 * SubscriptionViewModel. get pulls the view model from its provider and hands it, with the module,
 * to the static method, which performs the call and rejects a null result. Caching is left to the
 * caller; DaggerSubscriptionComponent wraps this factory in DoubleCheck so one callback serves its
 * component.
 */
package com.cyvavan.app.features.subscriptions.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cyvavan.app.features.subscriptions.SubscriptionViewModel;
import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter;


public final class SubscriptionModule_SubscriptionCallback$app_tahomotiveReleaseFactory implements Factory<SubscriptionListAdapter.SubscriptionCallback> {
  private final SubscriptionModule module;

  private final Provider<SubscriptionViewModel> subscriptionViewModelProvider;

  public SubscriptionModule_SubscriptionCallback$app_tahomotiveReleaseFactory(
      SubscriptionModule module,
      Provider<SubscriptionViewModel> subscriptionViewModelProvider) {
    this.module = module;
    this.subscriptionViewModelProvider = subscriptionViewModelProvider;
  }

  @Override
  public SubscriptionListAdapter.SubscriptionCallback get() {
    // In the component, this get triggers creation of the view model if nothing has built it yet.
    return subscriptionCallback$app_tahomotiveRelease(module, subscriptionViewModelProvider.get());
  }

  public static SubscriptionModule_SubscriptionCallback$app_tahomotiveReleaseFactory create(
      SubscriptionModule module,
      Provider<SubscriptionViewModel> subscriptionViewModelProvider) {
    // create only stores its inputs; the view model is not touched until get.
    return new SubscriptionModule_SubscriptionCallback$app_tahomotiveReleaseFactory(module, subscriptionViewModelProvider);
  }

  /**
   * Static form for callers that already hold a view model. The module's result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static SubscriptionListAdapter.SubscriptionCallback subscriptionCallback$app_tahomotiveRelease(
      SubscriptionModule instance, SubscriptionViewModel subscriptionViewModel) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionCallback$app_tahomotiveRelease(subscriptionViewModel));
  }
}
