/*
 * Builds the object graph for the profile screen from a NetworkComponent2, the fragment and
 * UserPreferences, then fills the fragment's fields. factory() returns a Factory whose create
 * checks its three arguments for null and builds ProfileComponentImpl, which wires every binding
 * once in initialize. inject then reads the view model, adapter and payments router from those
 * providers. Each ProfileModule binding is wrapped in DoubleCheck, so within one component each is
 * created at most once and later get() calls return the same object.
 */
package com.cyvavan.app.features.profile.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.payments.PaymentsRouter;
import com.cyvavan.app.features.profile.ProfileFragment;
import com.cyvavan.app.features.profile.ProfileFragment_MembersInjector;
import com.cyvavan.app.features.profile.ProfileViewModel;
import com.cyvavan.app.features.profile.api.ProfileDataProvider;
import com.cyvavan.app.features.profile.api.ProfileDestinationProvider;
import com.cyvavan.app.features.profile.list.ProfileAdapter;

import app.di.NetworkComponent2;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerProfileComponent {
  private DaggerProfileComponent() {
  }

  /**
   * Creates a new instance of {@link ProfileComponent.Factory} to construct a new instance of the
   * component.
   */
  public static ProfileComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ProfileComponent.Factory {
    @Override
    public ProfileComponent create(NetworkComponent2 networkComponent,
        ProfileFragment profileFragment, UserPreferences userPreferences) {
      // These null checks fail fast at creation time instead of when a binding is first resolved
      // deeper in the graph.
      Preconditions.checkNotNull(networkComponent);
      Preconditions.checkNotNull(profileFragment);
      Preconditions.checkNotNull(userPreferences);
      // Each component gets its own new ProfileModule instance.
      return new ProfileComponentImpl(new ProfileModule(), networkComponent, profileFragment,
          userPreferences);
    }
  }

  private static final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileComponentImpl profileComponentImpl = this;

    private Provider<ProfileFragment> profileFragmentProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<ProfileDataProvider> profileDataProvider$app_tahomotiveReleaseProvider;

    private Provider<ProfileDestinationProvider> profileDestinationProvider$app_tahomotiveReleaseProvider;

    private Provider<ProfileViewModel.Factory> profileViewModelFactory$app_tahomotiveReleaseProvider;

    private Provider<ProfileViewModel> profileViewModel$app_tahomotiveReleaseProvider;

    private Provider<ProfileAdapter> profileAdapter$app_tahomotiveReleaseProvider;

    private Provider<PaymentsRouter> paymentsRouter$app_tahomotiveReleaseProvider;

    private ProfileComponentImpl(ProfileModule profileModuleParam,
        NetworkComponent2 networkComponent2Param, ProfileFragment profileFragmentParam,
        UserPreferences userPreferencesParam) {

      initialize(profileModuleParam, networkComponent2Param, profileFragmentParam, userPreferencesParam);
    }

    private void initialize(ProfileModule profileModuleParam,
        final NetworkComponent2 networkComponent2Param, ProfileFragment profileFragmentParam,
        final UserPreferences userPreferencesParam) {
      // The fragment and preferences are wrapped as constant providers, so every binding that
      // depends on them receives the exact objects passed to create.
      this.profileFragmentProvider = InstanceFactory.create(profileFragmentParam);
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      // Order matters: each provider must be assigned before a later line passes it as a
      // dependency. The data and destination providers come before the view-model factory, and
      // that factory comes before the view model; reordering would hand a null Provider to a
      // factory.
      this.profileDataProvider$app_tahomotiveReleaseProvider = DoubleCheck.provider(ProfileModule_ProfileDataProvider$app_tahomotiveReleaseFactory.create(profileModuleParam, userPreferencesProvider));
      this.profileDestinationProvider$app_tahomotiveReleaseProvider = DoubleCheck.provider(ProfileModule_ProfileDestinationProvider$app_tahomotiveReleaseFactory.create(profileModuleParam, userPreferencesProvider));
      this.profileViewModelFactory$app_tahomotiveReleaseProvider = DoubleCheck.provider(ProfileModule_ProfileViewModelFactory$app_tahomotiveReleaseFactory.create(profileModuleParam, profileDataProvider$app_tahomotiveReleaseProvider, profileDestinationProvider$app_tahomotiveReleaseProvider));
      // DoubleCheck caches the first result, so one component yields one ProfileViewModel however
      // many times inject or get is called.
      this.profileViewModel$app_tahomotiveReleaseProvider = DoubleCheck.provider(ProfileModule_ProfileViewModel$app_tahomotiveReleaseFactory.create(profileModuleParam, profileFragmentProvider, profileViewModelFactory$app_tahomotiveReleaseProvider));
      this.profileAdapter$app_tahomotiveReleaseProvider = DoubleCheck.provider(ProfileModule_ProfileAdapter$app_tahomotiveReleaseFactory.create(profileModuleParam));
      this.paymentsRouter$app_tahomotiveReleaseProvider = DoubleCheck.provider(ProfileModule_PaymentsRouter$app_tahomotiveReleaseFactory.create(profileModuleParam, userPreferencesProvider));
    }

    /**
     * Fields are written through the injector's static methods rather than its injectMembers, so
     * the component's cached providers are used. Resolving the view model first also triggers the
     * factory, data and destination providers in a chain.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectViewModel(instance, profileViewModel$app_tahomotiveReleaseProvider.get());
      ProfileFragment_MembersInjector.injectAdapter(instance, profileAdapter$app_tahomotiveReleaseProvider.get());
      ProfileFragment_MembersInjector.injectPaymentsRouter(instance, paymentsRouter$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }
  }
}
