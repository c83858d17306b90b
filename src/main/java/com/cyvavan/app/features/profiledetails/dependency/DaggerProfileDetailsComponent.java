/*
 * Builds the profile details object graph from an API component, the activity and a list of string
 * pairs, then fills the activity's view model, adapter and item decoration manager fields. The
 * factory makes a fresh module and implementation, and initialize wires providers in dependency
 * order: the view-model factory receives the API provider and the language list, and the view
 * model receives the activity and that factory. Each module-backed provider is wrapped in
 * DoubleCheck, so one component hands out the same instance on every get, including across
 * repeated inject calls.
 */
package com.cyvavan.app.features.profiledetails.dependency;

import kotlin.Pair;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.profiledetails.ProfileDetailsActivity;
import com.cyvavan.app.features.profiledetails.ProfileDetailsActivity_MembersInjector;
import com.cyvavan.app.features.profiledetails.ProfileDetailsViewModel;
import com.cyvavan.app.features.profiledetails.api.dependency.ProfileDetailsApiComponent;
import com.cyvavan.app.features.profiledetails.api.provider.IProfileDetailsProvider;
import com.cyvavan.app.features.profiledetails.list.ProfileDetailsAdapter;

import java.util.List;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerProfileDetailsComponent {
  private DaggerProfileDetailsComponent() {
  }

  /**
   * Each call returns a new stateless Factory, and each create call on it builds an independent
   * component with its own cached instances.
   */
  public static ProfileDetailsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ProfileDetailsComponent.Factory {
    @Override
    public ProfileDetailsComponent create(ProfileDetailsApiComponent profileDetailsApicomponent,
        ProfileDetailsActivity profileDetailsActivity, List<Pair<String, String>> languages) {
      // All three inputs pass through Preconditions.checkNotNull before use; the component is built only after these
      // calls return.
      Preconditions.checkNotNull(profileDetailsApicomponent);
      Preconditions.checkNotNull(profileDetailsActivity);
      Preconditions.checkNotNull(languages);
      // A new ProfileDetailsModule is made per component, so module-provided objects are never
      // shared between two components.
      return new ProfileDetailsComponentImpl(new ProfileDetailsModule(), profileDetailsApicomponent, profileDetailsActivity, languages);
    }
  }

  private static final class ProfileDetailsComponentImpl implements ProfileDetailsComponent {
    private final ProfileDetailsComponentImpl profileDetailsComponentImpl = this;

    /**
     * Cached provider of the view-model factory; the view-model provider depends on it, so it must
     * be assigned before that one.
     */
    private javax.inject.Provider<ProfileDetailsViewModel.Factory> factory$app_tahomotiveReleaseProvider;

    private javax.inject.Provider<ProfileDetailsActivity> activityProvider;

    private javax.inject.Provider<ProfileDetailsViewModel> viewModel$app_tahomotiveReleaseProvider;

    private javax.inject.Provider<ProfileDetailsAdapter> adapter$app_tahomotiveReleaseProvider;

    private javax.inject.Provider<ItemDecorationManager> itemDecorationManager$app_tahomotiveReleaseProvider;

    /**
     * Not cached itself, but only the DoubleCheck-wrapped view-model factory reads it, so the API
     * component is asked once per component.
     */
    private javax.inject.Provider<IProfileDetailsProvider> getProfileDetaisProvider;

    private javax.inject.Provider<List<Pair<String, String>>> languagesProvider;

    private ProfileDetailsComponentImpl(ProfileDetailsModule profileDetailsModule,
        ProfileDetailsApiComponent profileDetailsApicomponent,
        ProfileDetailsActivity profileDetailsActivityParam, List<Pair<String, String>> languages) {

      initialize(profileDetailsModule, profileDetailsApicomponent, profileDetailsActivityParam, languages);

    }

    private void initialize(final ProfileDetailsModule profileDetailsModule,
        final ProfileDetailsApiComponent profileDetailsApicomponent,
        final ProfileDetailsActivity profileDetailsActivityParam,
        final List<Pair<String, String>> languages) {

      // The activity and the language list become fixed-instance providers whose get returns
      // exactly the objects passed to create.
      activityProvider = InstanceFactory.create(profileDetailsActivityParam);
      this.getProfileDetaisProvider = new GetProfileDetaisProviderProvider(profileDetailsApicomponent);
      languagesProvider = InstanceFactory.create(languages);
      // Order matters: each create call captures provider references at this moment, so
      // getProfileDetaisProvider and languagesProvider must already be assigned, or the factory
      // would hold nulls and fail on its first get.
      factory$app_tahomotiveReleaseProvider = dagger.internal.DoubleCheck.provider(ProfileDetailsModule_Factory$app_tahomotiveReleaseFactory.create(profileDetailsModule, getProfileDetaisProvider, languagesProvider));
      // Built lazily on first get from the activity given to create and the cached factory, then
      // reused for the life of the component.
      viewModel$app_tahomotiveReleaseProvider = dagger.internal.DoubleCheck.provider(ProfileDetailsModule_ViewModel$app_tahomotiveReleaseFactory.create(profileDetailsModule, activityProvider, factory$app_tahomotiveReleaseProvider));
      // These two take only the module, so their position relative to the lines above does not
      // matter.
      adapter$app_tahomotiveReleaseProvider = dagger.internal.DoubleCheck.provider(ProfileDetailsModule_Adapter$app_tahomotiveReleaseFactory.create(profileDetailsModule));
      itemDecorationManager$app_tahomotiveReleaseProvider = dagger.internal.DoubleCheck.provider(ProfileDetailsModule_ItemDecorationManager$app_tahomotiveReleaseFactory.create(profileDetailsModule));
    }

    @Override
    public void inject(ProfileDetailsActivity activity) {
      injectProfileDetailsActivity(activity);
    }

    /**
     * Calls resolve in this order; the view-model get triggers building the factory and fetching
     * the API provider, and a null anywhere raises NullPointerException before the later fields
     * are set.
     */
    private ProfileDetailsActivity injectProfileDetailsActivity(ProfileDetailsActivity instance) {
      ProfileDetailsActivity_MembersInjector.injectViewModel(instance, viewModel$app_tahomotiveReleaseProvider.get());
      ProfileDetailsActivity_MembersInjector.injectAdapter(instance, adapter$app_tahomotiveReleaseProvider.get());
      ProfileDetailsActivity_MembersInjector.injectItemDecorationManager(instance, itemDecorationManager$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    /**
     * Adapts the API component's accessor into a Provider that can be passed to the module
     * factory; it keeps no cache of its own.
     */
    private static final class GetProfileDetaisProviderProvider implements javax.inject.Provider<IProfileDetailsProvider> {
      private final ProfileDetailsApiComponent profileDetailsApiComponent;

      GetProfileDetaisProviderProvider(ProfileDetailsApiComponent profileDetailsApiComponent) {
        this.profileDetailsApiComponent = profileDetailsApiComponent;
      }

      @Override
      public IProfileDetailsProvider get() {
        // The API component's result passes through Preconditions.checkNotNullFromComponent before it is returned.
        return Preconditions.checkNotNullFromComponent(profileDetailsApiComponent.getProfileDetaisProvider());
      }
    }
  }
}
