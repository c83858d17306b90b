package com.cyvavan.app.features.subscriptions.dependency;

import app.preferences.UserPreferences;

import android.view.LayoutInflater;

import com.cyvavan.app.features.subscriptions.SubscriptionActivity;
import com.cyvavan.app.features.subscriptions.SubscriptionActivity_MembersInjector;
import com.cyvavan.app.features.subscriptions.SubscriptionViewModel;
import com.cyvavan.app.features.subscriptions.api.dependency.SubscriptionApiComponent;
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository;
import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter;

import o7.c_2;
import o7.d_2;

/**
 * Builds a SubscriptionComponent for one SubscriptionActivity. It takes the API component, the
 * user preferences and the activity itself.
 */
public final class DaggerSubscriptionComponent {
  private DaggerSubscriptionComponent() {
  }

  public static SubscriptionComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SubscriptionComponent.Factory {
    /**
     * All three arguments go through d_2.b before use. A new SubscriptionModule is made for each
     * component, so modules are never shared between activities.
     */
    @Override
    public SubscriptionComponent create(SubscriptionApiComponent subscriptionApiComponent,
        UserPreferences userPreferences, SubscriptionActivity activity) {
      d_2.b(subscriptionApiComponent);
      d_2.b(userPreferences);
      d_2.b(activity);
      return new SubscriptionComponentImpl(new SubscriptionModule(), subscriptionApiComponent, userPreferences, activity);
    }
  }

  /**
   * Holds the providers for one activity's graph: view model factory, view model, inflater,
   * callback and list adapter.
   */
  private static final class SubscriptionComponentImpl implements SubscriptionComponent {
    private final SubscriptionComponentImpl subscriptionComponentImpl = this;

    private R7.a_2<SubscriptionActivity> subscriptionActivityProvider;

    private R7.a_2<UserPreferences> userPreferencesProvider;

    private R7.a_2<SubscriptionRepository> getSubscriptionRepositoryProvider;

    private R7.a_2<SubscriptionViewModel.Factory> subscriptionViewModelFactory$app_tahomotiveReleaseProvider;

    private R7.a_2<SubscriptionViewModel> subscriptionViewModel$app_tahomotiveReleaseProvider;

    private R7.a_2<LayoutInflater> layoutInflater$app_tahomotiveReleaseProvider;

    private R7.a_2<SubscriptionListAdapter.SubscriptionCallback> subscriptionCallback$app_tahomotiveReleaseProvider;

    private R7.a_2<SubscriptionListAdapter> subscriptionListAdapter$app_tahomotiveReleaseProvider;

    private SubscriptionComponentImpl(SubscriptionModule subscriptionModuleParam,
        SubscriptionApiComponent subscriptionApiComponentParam,
        UserPreferences userPreferencesParam, SubscriptionActivity activity) {
      initialize(subscriptionModuleParam, subscriptionApiComponentParam, userPreferencesParam, activity);
    }

    /**
     * The order is required. Each provider has to exist before a later factory takes it as input.
     * The view model is built from the activity and its factory, and the callback is built from
     * the view model. The adapter is built from the inflater and the callback. Moving a line above
     * its inputs passes a null provider.
     */
    private void initialize(final SubscriptionModule subscriptionModuleParam,
        final SubscriptionApiComponent subscriptionApiComponentParam,
        final UserPreferences userPreferencesParam, final SubscriptionActivity activity) {
      // The activity and preferences are wrapped through c_2.a, so these providers return the
      // instances given to create.
      this.subscriptionActivityProvider = c_2.a(activity);
      // The repository is fetched from the API component each time the view model factory provider
      // asks for it.
      this.getSubscriptionRepositoryProvider = new GetSubscriptionRepositoryProvider(subscriptionApiComponentParam);
      this.userPreferencesProvider = c_2.a(userPreferencesParam);
      this.subscriptionViewModelFactory$app_tahomotiveReleaseProvider = o7.a_2.a(SubscriptionModule_SubscriptionViewModelFactory$app_tahomotiveReleaseFactory.create(subscriptionModuleParam, getSubscriptionRepositoryProvider, userPreferencesProvider));
      this.subscriptionViewModel$app_tahomotiveReleaseProvider = o7.a_2.a(SubscriptionModule_SubscriptionViewModel$app_tahomotiveReleaseFactory.create(subscriptionModuleParam, subscriptionActivityProvider, subscriptionViewModelFactory$app_tahomotiveReleaseProvider));
      this.layoutInflater$app_tahomotiveReleaseProvider = o7.a_2.a(SubscriptionModule_LayoutInflater$app_tahomotiveReleaseFactory.create(subscriptionModuleParam, subscriptionActivityProvider));
      this.subscriptionCallback$app_tahomotiveReleaseProvider = o7.a_2.a(SubscriptionModule_SubscriptionCallback$app_tahomotiveReleaseFactory.create(subscriptionModuleParam, subscriptionViewModel$app_tahomotiveReleaseProvider));
      this.subscriptionListAdapter$app_tahomotiveReleaseProvider = o7.a_2.a(SubscriptionModule_SubscriptionListAdapter$app_tahomotiveReleaseFactory.create(subscriptionModuleParam, layoutInflater$app_tahomotiveReleaseProvider, subscriptionCallback$app_tahomotiveReleaseProvider));
    }

    @Override
    public SubscriptionListAdapter getSubscriptionListAdapter() {
      return subscriptionListAdapter$app_tahomotiveReleaseProvider.get();
    }

    @Override
    public SubscriptionViewModel getViewModel() {
      return subscriptionViewModel$app_tahomotiveReleaseProvider.get();
    }

    @Override
    public void inject(SubscriptionActivity activity) {
      injectSubscriptionActivity(activity);
    }

    /**
     * Uses the same providers as getViewModel and getSubscriptionListAdapter. The injected fields
     * therefore come from the same source as the values those getters return.
     */
    private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
      SubscriptionActivity_MembersInjector.injectViewModel(instance, subscriptionViewModel$app_tahomotiveReleaseProvider.get());
      SubscriptionActivity_MembersInjector.injectSubscriptionListAdapter(instance, subscriptionListAdapter$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    private static final class GetSubscriptionRepositoryProvider implements R7.a_2<SubscriptionRepository> {
      private final SubscriptionApiComponent subscriptionApiComponent;

      GetSubscriptionRepositoryProvider(SubscriptionApiComponent subscriptionApiComponent) {
        this.subscriptionApiComponent = subscriptionApiComponent;
      }

      @Override
      public SubscriptionRepository get() {
        // The repository from the API component goes through d_2.d before it is handed on.
        return d_2.d(subscriptionApiComponent.getSubscriptionRepository());
      }
    }
  }
}
