/*
 * Fills the viewModel, adapter and itemDecorationManager fields of a CompanyDetailsActivity.
 * injectMembers pulls one value from each of the three providers given at construction and passes
 * it to the matching static inject method, which is a plain field assignment. The static setters
 * can also be called on their own, as DaggerCompanyDetailsComponent does with values it already
 * holds, so no instance of this class is needed for that path.
 */
package com.cyvavan.app.features.companydetails;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.companydetails.list.CompanyDetailsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyDetailsActivity_MembersInjector implements MembersInjector<CompanyDetailsActivity> {
  private final Provider<CompanyDetailsViewModel> viewModelProvider;

  private final Provider<CompanyDetailsAdapter> adapterProvider;

  private final Provider<ItemDecorationManager> itemDecorationManagerProvider;

  public CompanyDetailsActivity_MembersInjector(Provider<CompanyDetailsViewModel> viewModelProvider,
      Provider<CompanyDetailsAdapter> adapterProvider,
      Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationManagerProvider = itemDecorationManagerProvider;
  }

  public static MembersInjector<CompanyDetailsActivity> create(
      Provider<CompanyDetailsViewModel> viewModelProvider,
      Provider<CompanyDetailsAdapter> adapterProvider,
      Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    return new CompanyDetailsActivity_MembersInjector(viewModelProvider, adapterProvider, itemDecorationManagerProvider);
  }

  /**
   * Plain assignment with no null check; it overwrites any value already in the field.
   */
  public static void injectViewModel(CompanyDetailsActivity instance, CompanyDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(CompanyDetailsActivity instance, CompanyDetailsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemDecorationManager(CompanyDetailsActivity instance,
      ItemDecorationManager itemDecorationManager) {
    instance.itemDecorationManager = itemDecorationManager;
  }

  /**
   * Calls get() once on each provider per injection, in the order view model, adapter, decoration
   * manager. Whether the values are fresh or shared depends on the providers passed in.
   */
  public void injectMembers(CompanyDetailsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecorationManager(instance, itemDecorationManagerProvider.get());
  }
}
