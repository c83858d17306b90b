/*
 * Fills the viewModel, adapter and itemDecorationManager fields of a DeleteAccountActivity,
 * implementing Dagger's MembersInjector over three stored providers. injectMembers pulls one value
 * from each provider and passes it to the matching static setter. The setters are public so that a
 * component can inject values it obtained itself, as DaggerDeleteAccountComponent does.
 */
package com.cyvavan.app.features.deleteaccount;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.deleteaccount.list.DeleteAccountAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<DeleteAccountViewModel> viewModelProvider;

  private final Provider<DeleteAccountAdapter> adapterProvider;

  private final Provider<ItemDecorationManager> itemDecorationManagerProvider;

  public DeleteAccountActivity_MembersInjector(Provider<DeleteAccountViewModel> viewModelProvider,
      Provider<DeleteAccountAdapter> adapterProvider,
      Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationManagerProvider = itemDecorationManagerProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<DeleteAccountViewModel> viewModelProvider,
      Provider<DeleteAccountAdapter> adapterProvider,
      Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    return new DeleteAccountActivity_MembersInjector(viewModelProvider, adapterProvider, itemDecorationManagerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // Injection runs in the order view model, adapter, decoration manager. Each get() runs on
    // every injectMembers call, so whether the activity receives a shared or a fresh object
    // depends on the provider passed in.
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecorationManager(instance, itemDecorationManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null passed here is stored as is.
   */
  public static void injectViewModel(DeleteAccountActivity instance, DeleteAccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(DeleteAccountActivity instance, DeleteAccountAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemDecorationManager(DeleteAccountActivity instance,
      ItemDecorationManager itemDecorationManager) {
    instance.itemDecorationManager = itemDecorationManager;
  }
}
