/*
 * Produces a SubscriptionListAdapter by asking the module to combine a LayoutInflater and a
 * SubscriptionCallback. get draws one value from each provider and passes them, with the module,
 * to the static method that calls the module and rejects a null result. This factory keeps no
 * state beyond its three references. DaggerSubscriptionComponent wraps it in DoubleCheck, so the
 * adapter it injects and the one getSubscriptionListAdapter returns are the same.
 */
package com.cyvavan.app.features.subscriptions.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.view.LayoutInflater;

import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter;


public final class SubscriptionModule_SubscriptionListAdapter$app_tahomotiveReleaseFactory implements Factory<SubscriptionListAdapter> {
  private final SubscriptionModule module;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<SubscriptionListAdapter.SubscriptionCallback> subscriptionCallbackProvider;

  public SubscriptionModule_SubscriptionListAdapter$app_tahomotiveReleaseFactory(
      SubscriptionModule module, Provider<LayoutInflater> layoutInflaterProvider,
      Provider<SubscriptionListAdapter.SubscriptionCallback> subscriptionCallbackProvider) {
    this.module = module;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.subscriptionCallbackProvider = subscriptionCallbackProvider;
  }

  @Override
  public SubscriptionListAdapter get() {
    // Java evaluates the arguments left to right, so in the component the inflater is built first
    // and the callback second, with the view model behind it.
    return subscriptionListAdapter$app_tahomotiveRelease(module, layoutInflaterProvider.get(), subscriptionCallbackProvider.get());
  }

  public static SubscriptionModule_SubscriptionListAdapter$app_tahomotiveReleaseFactory create(
      SubscriptionModule module, Provider<LayoutInflater> layoutInflaterProvider,
      Provider<SubscriptionListAdapter.SubscriptionCallback> subscriptionCallbackProvider) {
    // create stores references only; nothing is fetched until get.
    return new SubscriptionModule_SubscriptionListAdapter$app_tahomotiveReleaseFactory(module, layoutInflaterProvider, subscriptionCallbackProvider);
  }

  /**
   * Static form for callers that already hold both inputs. The module's result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static SubscriptionListAdapter subscriptionListAdapter$app_tahomotiveRelease(
      SubscriptionModule instance, LayoutInflater layoutInflater,
      SubscriptionListAdapter.SubscriptionCallback subscriptionCallback) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionListAdapter$app_tahomotiveRelease(layoutInflater, subscriptionCallback));
  }
}
