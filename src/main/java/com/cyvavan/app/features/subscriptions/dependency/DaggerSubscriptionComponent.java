/*
 * Builds the per-activity object graph for the subscription screen from an API component, user
 * preferences and the activity. The factory checks its three inputs and hands them to the private
 * implementation, whose initialize chains the providers. Repository and preferences feed a
 * view-model factory, which together with the activity yields the view model. The view model
 * yields the list callback, and the activity yields a layout inflater, and those two together
 * yield the list adapter. Each module-built value is cached per component, so inject and both
 * getters hand out the same view model and adapter.
 */
package com.cyvavan.app.features.subscriptions.dependency;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.preferences.UserPreferences;

import android.view.LayoutInflater;

import com.cyvavan.app.features.subscriptions.SubscriptionActivity;
import com.cyvavan.app.features.subscriptions.SubscriptionActivity_MembersInjector;
import com.cyvavan.app.features.subscriptions.SubscriptionViewModel;
import com.cyvavan.app.features.subscriptions.api.dependency.SubscriptionApiComponent;
import com.cyvavan.app.features.subscriptions.api.repository.SubscriptionRepository;
import com.cyvavan.app.features.subscriptions.ui.SubscriptionListAdapter;


public final class DaggerSubscriptionComponent {
  private DaggerSubscriptionComponent() {
  }

  /**
   * Each call returns a new, stateless factory; all state lives in the component that factory
   * creates.
   */
  public static SubscriptionComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SubscriptionComponent.Factory {
    /**
     * All three arguments go through Preconditions.checkNotNull before use. A new SubscriptionModule is made for each
     * component, so modules are never shared between activities.
     */
    @Override
    public SubscriptionComponent create(SubscriptionApiComponent subscriptionApiComponent,
        UserPreferences userPreferences, SubscriptionActivity activity) {
      Preconditions.checkNotNull(subscriptionApiComponent);
      Preconditions.checkNotNull(userPreferences);
      Preconditions.checkNotNull(activity);
      return new SubscriptionComponentImpl(new SubscriptionModule(), subscriptionApiComponent, userPreferences, activity);
    }
  }

  private static final class SubscriptionComponentImpl implements SubscriptionComponent {
    private final SubscriptionComponentImpl subscriptionComponentImpl = this;

    private Provider<SubscriptionActivity> subscriptionActivityProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<SubscriptionRepository> getSubscriptionRepositoryProvider;

    private Provider<SubscriptionViewModel.Factory> subscriptionViewModelFactory$app_tahomotiveReleaseProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModel$app_tahomotiveReleaseProvider;

    private Provider<LayoutInflater> layoutInflater$app_tahomotiveReleaseProvider;

    private Provider<SubscriptionListAdapter.SubscriptionCallback> subscriptionCallback$app_tahomotiveReleaseProvider;

    private Provider<SubscriptionListAdapter> subscriptionListAdapter$app_tahomotiveReleaseProvider;

    private SubscriptionComponentImpl(SubscriptionModule subscriptionModuleParam,
        SubscriptionApiComponent subscriptionApiComponentParam,
        UserPreferences userPreferencesParam, SubscriptionActivity activity) {
      initialize(subscriptionModuleParam, subscriptionApiComponentParam, userPreferencesParam, activity);
    }

    private void initialize(final SubscriptionModule subscriptionModuleParam,
        final SubscriptionApiComponent subscriptionApiComponentParam,
        final UserPreferences userPreferencesParam, final SubscriptionActivity activity) {
      // The activity and preferences are wrapped through InstanceFactory.create, so these providers return the
      // instances given to create.
      this.subscriptionActivityProvider = InstanceFactory.create(activity);
      // The repository is not cached here: each get asks the API component again, so any caching
      // rests with that component.
      this.getSubscriptionRepositoryProvider = new GetSubscriptionRepositoryProvider(subscriptionApiComponentParam);
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      // Statement order follows the dependency chain. Each DoubleCheck-wrapped provider is created
      // after every provider it takes, because the factories capture the provider references at
      // create time and a later assignment would leave them holding null. For example, the
      // callback provider needs the view model provider, so it must come after it.
      this.subscriptionViewModelFactory$app_tahomotiveReleaseProvider = DoubleCheck.provider(SubscriptionModule_SubscriptionViewModelFactory$app_tahomotiveReleaseFactory.create(subscriptionModuleParam, getSubscriptionRepositoryProvider, userPreferencesProvider));
      this.subscriptionViewModel$app_tahomotiveReleaseProvider = DoubleCheck.provider(SubscriptionModule_SubscriptionViewModel$app_tahomotiveReleaseFactory.create(subscriptionModuleParam, subscriptionActivityProvider, subscriptionViewModelFactory$app_tahomotiveReleaseProvider));
      // The inflater depends only on the activity provider, but it must still be created before
      // the adapter provider.
      this.layoutInflater$app_tahomotiveReleaseProvider = DoubleCheck.provider(SubscriptionModule_LayoutInflater$app_tahomotiveReleaseFactory.create(subscriptionModuleParam, subscriptionActivityProvider));
      this.subscriptionCallback$app_tahomotiveReleaseProvider = DoubleCheck.provider(SubscriptionModule_SubscriptionCallback$app_tahomotiveReleaseFactory.create(subscriptionModuleParam, subscriptionViewModel$app_tahomotiveReleaseProvider));
      // The adapter's callback is built from the same cached view model that inject places on the
      // activity, so both refer to one instance.
      this.subscriptionListAdapter$app_tahomotiveReleaseProvider = DoubleCheck.provider(SubscriptionModule_SubscriptionListAdapter$app_tahomotiveReleaseFactory.create(subscriptionModuleParam, layoutInflater$app_tahomotiveReleaseProvider, subscriptionCallback$app_tahomotiveReleaseProvider));
    }

    @Override
    public SubscriptionListAdapter getSubscriptionListAdapter() {
      // The first call to either getter, or to inject, builds the shared values; later calls
      // return those same instances.
      return subscriptionListAdapter$app_tahomotiveReleaseProvider.get();
    }

    @Override
    public SubscriptionViewModel getViewModel() {
      return subscriptionViewModel$app_tahomotiveReleaseProvider.get();
    }

    @Override
    public void inject(SubscriptionActivity activity) {
      // The helper's return value is dropped, and injection works only by side effect on the given
      // activity. That activity need not be the one passed to create, which the view model and
      // inflater were built from.
      injectSubscriptionActivity(activity);
    }

    private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
      // Getting the adapter would also build the view model through the callback, and because of
      // the cache the order of these two lines does not change the results.
      SubscriptionActivity_MembersInjector.injectViewModel(instance, subscriptionViewModel$app_tahomotiveReleaseProvider.get());
      SubscriptionActivity_MembersInjector.injectSubscriptionListAdapter(instance, subscriptionListAdapter$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    private static final class GetSubscriptionRepositoryProvider implements Provider<SubscriptionRepository> {
      private final SubscriptionApiComponent subscriptionApiComponent;

      GetSubscriptionRepositoryProvider(SubscriptionApiComponent subscriptionApiComponent) {
        this.subscriptionApiComponent = subscriptionApiComponent;
      }

      @Override
      public SubscriptionRepository get() {
        // The repository from the API component goes through Preconditions.checkNotNullFromComponent before it is handed on.
        return Preconditions.checkNotNullFromComponent(subscriptionApiComponent.getSubscriptionRepository());
      }
    }
  }
}
