/*
 * Sets the view model, adapter and item decoration manager fields of a ChangePasswordActivity from
 * three providers. injectMembers takes one value from each provider and writes it straight into
 * the matching activity field, in the order view model, adapter, decoration manager. The static
 * inject methods each do one of those field writes and can be called on their own with a value
 * already in hand, as DaggerChangePasswordComponent does.
 */
package com.cyvavan.app.features.changepassword;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.changepassword.list.ChangePasswordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordViewModel> viewModelProvider;

  private final Provider<ChangePasswordAdapter> adapterProvider;

  private final Provider<ItemDecorationManager> itemDecorationManagerProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordViewModel> viewModelProvider,
      Provider<ChangePasswordAdapter> adapterProvider,
      Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationManagerProvider = itemDecorationManagerProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordViewModel> viewModelProvider,
      Provider<ChangePasswordAdapter> adapterProvider,
      Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    return new ChangePasswordActivity_MembersInjector(viewModelProvider, adapterProvider, itemDecorationManagerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Each call asks its provider again, so whether the same object comes back each time depends
    // on the provider passed to the constructor, not on this class.
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecorationManager(instance, itemDecorationManagerProvider.get());
  }

  // Writes directly to the field, so that field must be reachable from this package; a null
  // argument is stored as it is.
  public static void injectViewModel(ChangePasswordActivity instance, ChangePasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(ChangePasswordActivity instance, ChangePasswordAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemDecorationManager(ChangePasswordActivity instance,
      ItemDecorationManager itemDecorationManager) {
    instance.itemDecorationManager = itemDecorationManager;
  }
}
