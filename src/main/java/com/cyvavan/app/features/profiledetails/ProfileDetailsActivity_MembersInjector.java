package com.cyvavan.app.features.profiledetails;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.profiledetails.list.ProfileDetailsAdapter;

import n7.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsActivity_MembersInjector implements a_2<ProfileDetailsActivity> {
  private final R7.a_2<ProfileDetailsViewModel> viewModelProvider;

  private final R7.a_2<ProfileDetailsAdapter> adapterProvider;

  private final R7.a_2<ItemDecorationManager> itemDecorationManagerProvider;

  public ProfileDetailsActivity_MembersInjector(R7.a_2<ProfileDetailsViewModel> viewModelProvider,
      R7.a_2<ProfileDetailsAdapter> adapterProvider,
      R7.a_2<ItemDecorationManager> itemDecorationManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationManagerProvider = itemDecorationManagerProvider;
  }

  public static a_2<ProfileDetailsActivity> create(
      R7.a_2<ProfileDetailsViewModel> viewModelProvider,
      R7.a_2<ProfileDetailsAdapter> adapterProvider,
      R7.a_2<ItemDecorationManager> itemDecorationManagerProvider) {
    return new ProfileDetailsActivity_MembersInjector(viewModelProvider, adapterProvider, itemDecorationManagerProvider);
  }

  // Assigns the field directly, so the activity's fields must be visible from this package and
  // must not be private.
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

  @Override
  public void injectMembers(ProfileDetailsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecorationManager(instance, itemDecorationManagerProvider.get());
  }
}
