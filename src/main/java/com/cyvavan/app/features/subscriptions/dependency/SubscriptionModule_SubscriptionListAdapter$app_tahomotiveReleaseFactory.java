package com.cyvavan.app.features.subscriptions.dependency;

import android.view.LayoutInflater;

import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter;

import o7.d_2;

/**
 * Builds the SubscriptionListAdapter from an inflater and a callback.
 */
public final class SubscriptionModule_SubscriptionListAdapter$app_tahomotiveReleaseFactory implements o7.b_2<SubscriptionListAdapter> {
  private final SubscriptionModule module;

  private final R7.a_2<LayoutInflater> layoutInflaterProvider;

  private final R7.a_2<SubscriptionListAdapter.SubscriptionCallback> subscriptionCallbackProvider;

  public SubscriptionModule_SubscriptionListAdapter$app_tahomotiveReleaseFactory(
      SubscriptionModule module, R7.a_2<LayoutInflater> layoutInflaterProvider,
      R7.a_2<SubscriptionListAdapter.SubscriptionCallback> subscriptionCallbackProvider) {
    this.module = module;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.subscriptionCallbackProvider = subscriptionCallbackProvider;
  }

  @Override
  public SubscriptionListAdapter get() {
    return subscriptionListAdapter$app_tahomotiveRelease(module, layoutInflaterProvider.get(), subscriptionCallbackProvider.get());
  }

  public static SubscriptionModule_SubscriptionListAdapter$app_tahomotiveReleaseFactory create(
      SubscriptionModule module, R7.a_2<LayoutInflater> layoutInflaterProvider,
      R7.a_2<SubscriptionListAdapter.SubscriptionCallback> subscriptionCallbackProvider) {
    return new SubscriptionModule_SubscriptionListAdapter$app_tahomotiveReleaseFactory(module, layoutInflaterProvider, subscriptionCallbackProvider);
  }

  /**
   * Static form for callers that already hold both inputs. The module's result goes through d_2.e
   * before it is returned.
   */
  public static SubscriptionListAdapter subscriptionListAdapter$app_tahomotiveRelease(
      SubscriptionModule instance, LayoutInflater layoutInflater,
      SubscriptionListAdapter.SubscriptionCallback subscriptionCallback) {
    return d_2.e(instance.subscriptionListAdapter$app_tahomotiveRelease(layoutInflater, subscriptionCallback));
  }
}
