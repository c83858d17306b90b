/*
 * Fills the three injectable fields of a ProfileDetailsActivity: the view model, the list adapter
 * and the item decoration manager. The constructor or create holds the providers, and
 * injectMembers asks each provider for one value and assigns it through the matching static inject
 * method. The static methods write the activity's fields directly, so those fields must be visible
 * from this package and must not be private or final.
 */
package com.cyvavan.app.features.profiledetails;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.profiledetails.list.ProfileDetailsAdapter;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsActivity_MembersInjector implements MembersInjector<ProfileDetailsActivity> {
  private final javax.inject.Provider<ProfileDetailsViewModel> viewModelProvider;

  private final javax.inject.Provider<ProfileDetailsAdapter> adapterProvider;

  private final javax.inject.Provider<ItemDecorationManager> itemDecorationManagerProvider;

  public ProfileDetailsActivity_MembersInjector(javax.inject.Provider<ProfileDetailsViewModel> viewModelProvider,
      javax.inject.Provider<ProfileDetailsAdapter> adapterProvider,
      javax.inject.Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationManagerProvider = itemDecorationManagerProvider;
  }

  public static MembersInjector<ProfileDetailsActivity> create(
      javax.inject.Provider<ProfileDetailsViewModel> viewModelProvider,
      javax.inject.Provider<ProfileDetailsAdapter> adapterProvider,
      javax.inject.Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    return new ProfileDetailsActivity_MembersInjector(viewModelProvider, adapterProvider, itemDecorationManagerProvider);
  }

  public static void injectAdapter(ProfileDetailsActivity instance, ProfileDetailsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemDecorationManager(ProfileDetailsActivity instance,
      ItemDecorationManager itemDecorationManager) {
    instance.itemDecorationManager = itemDecorationManager;
  }

  public static void injectViewModel(ProfileDetailsActivity instance,
      ProfileDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  // Fields are set in a fixed order: view model, adapter, then decoration manager. Each provider
  // gets one get call per injectMembers call, so whether two activities share objects depends only
  // on the providers passed in.
  @Override
  public void injectMembers(ProfileDetailsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecorationManager(instance, itemDecorationManagerProvider.get());
  }
}
