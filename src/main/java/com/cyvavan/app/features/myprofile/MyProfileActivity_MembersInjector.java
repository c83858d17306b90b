/*
 * Assigns a view model, list adapter and item decoration manager into the package-visible fields
 * of a MyProfileActivity. injectMembers takes one value from each of three providers and hands it
 * to the matching static setter. The static setters can also be called directly with values
 * obtained elsewhere, as the profile component does.
 */
package com.cyvavan.app.features.myprofile;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.myprofile.list.MyProfileAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileActivity_MembersInjector implements MembersInjector<MyProfileActivity> {
  private final Provider<MyProfileViewModel> viewModelProvider;

  private final Provider<MyProfileAdapter> adapterProvider;

  private final Provider<ItemDecorationManager> itemDecorationManagerProvider;

  public MyProfileActivity_MembersInjector(Provider<MyProfileViewModel> viewModelProvider,
      Provider<MyProfileAdapter> adapterProvider,
      Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationManagerProvider = itemDecorationManagerProvider;
  }

  public static MembersInjector<MyProfileActivity> create(
      Provider<MyProfileViewModel> viewModelProvider, Provider<MyProfileAdapter> adapterProvider,
      Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    return new MyProfileActivity_MembersInjector(viewModelProvider, adapterProvider, itemDecorationManagerProvider);
  }

  @Override
  public void injectMembers(MyProfileActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecorationManager(instance, itemDecorationManagerProvider.get());
  }

  /**
   * Plain field write with no null check; calling again overwrites the earlier value.
   */
  public static void injectViewModel(MyProfileActivity instance, MyProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(MyProfileActivity instance, MyProfileAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemDecorationManager(MyProfileActivity instance,
      ItemDecorationManager itemDecorationManager) {
    instance.itemDecorationManager = itemDecorationManager;
  }
}
