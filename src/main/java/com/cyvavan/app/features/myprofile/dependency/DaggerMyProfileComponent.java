/*
 * Builds the object graph for the profile screen from an activity and a UserPreferences supplied
 * at creation. Factory.create checks both arguments and makes a component with a fresh
 * MyProfileModule. initialize then chains providers: preferences feed the destination provider,
 * which feeds the view model factory, which together with the activity yields the view model. The
 * adapter and decoration manager come from the module alone. inject reads one value from each of
 * three cached providers and writes it into the activity.
 */
package com.cyvavan.app.features.myprofile.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.myprofile.MyProfileActivity;
import com.cyvavan.app.features.myprofile.MyProfileActivity_MembersInjector;
import com.cyvavan.app.features.myprofile.MyProfileViewModel;
import com.cyvavan.app.features.myprofile.api.MyProfileDestinationProvider;
import com.cyvavan.app.features.myprofile.list.MyProfileAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyProfileComponent {
  private DaggerMyProfileComponent() {
  }

  public static MyProfileComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements MyProfileComponent.Factory {
    @Override
    public MyProfileComponent create(MyProfileActivity activity, UserPreferences userPreferences) {
      // Both arguments are rejected here with NullPointerException before any provider is built,
      // so the fixed-value providers later hold non-null objects.
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(userPreferences);
      // Each component gets its own module object and its own set of cached providers.
      return new MyProfileComponentImpl(new MyProfileModule(), activity, userPreferences);
    }
  }

  private static final class MyProfileComponentImpl implements MyProfileComponent {
    private final MyProfileComponentImpl myProfileComponentImpl = this;

    private Provider<MyProfileActivity> activityProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<MyProfileDestinationProvider> destinationProvider$app_tahomotiveReleaseProvider;

    private Provider<MyProfileViewModel.Factory> factory$app_tahomotiveReleaseProvider;

    private Provider<MyProfileViewModel> viewModel$app_tahomotiveReleaseProvider;

    private Provider<MyProfileAdapter> adapter$app_tahomotiveReleaseProvider;

    private Provider<ItemDecorationManager> itemDecorationManager$app_tahomotiveReleaseProvider;

    private MyProfileComponentImpl(MyProfileModule myProfileModuleParam,
        MyProfileActivity activityParam, UserPreferences userPreferencesParam) {

      initialize(myProfileModuleParam, activityParam, userPreferencesParam);
    }

    private void initialize(final MyProfileModule myProfileModuleParam,
        final MyProfileActivity activityParam, final UserPreferences userPreferencesParam) {
      // Fixed-value providers: every get returns the exact objects passed to the factory.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      // Order matters because each factory captures the current value of the provider fields it is
      // given. Moving the view model line above the factory line would capture null and fail on
      // the first get. DoubleCheck caches the first result, so within one component each of these
      // five is built at most once.
      this.destinationProvider$app_tahomotiveReleaseProvider = DoubleCheck.provider(MyProfileModule_DestinationProvider$app_tahomotiveReleaseFactory.create(myProfileModuleParam, userPreferencesProvider));
      this.factory$app_tahomotiveReleaseProvider = DoubleCheck.provider(MyProfileModule_Factory$app_tahomotiveReleaseFactory.create(myProfileModuleParam, destinationProvider$app_tahomotiveReleaseProvider));
      this.viewModel$app_tahomotiveReleaseProvider = DoubleCheck.provider(MyProfileModule_ViewModel$app_tahomotiveReleaseFactory.create(myProfileModuleParam, activityProvider, factory$app_tahomotiveReleaseProvider));
      this.adapter$app_tahomotiveReleaseProvider = DoubleCheck.provider(MyProfileModule_Adapter$app_tahomotiveReleaseFactory.create(myProfileModuleParam));
      this.itemDecorationManager$app_tahomotiveReleaseProvider = DoubleCheck.provider(MyProfileModule_ItemDecorationManager$app_tahomotiveReleaseFactory.create(myProfileModuleParam));
    }

    @Override
    public void inject(MyProfileActivity activity) {
      injectMyProfileActivity(activity);
    }

    private MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
      // Reading the view model first triggers the chain preferences, destination provider, view
      // model factory, view model on first use. A second inject on the same component reuses the
      // same cached objects.
      MyProfileActivity_MembersInjector.injectViewModel(instance, viewModel$app_tahomotiveReleaseProvider.get());
      MyProfileActivity_MembersInjector.injectAdapter(instance, adapter$app_tahomotiveReleaseProvider.get());
      MyProfileActivity_MembersInjector.injectItemDecorationManager(instance, itemDecorationManager$app_tahomotiveReleaseProvider.get());
      return instance;
    }
  }
}
