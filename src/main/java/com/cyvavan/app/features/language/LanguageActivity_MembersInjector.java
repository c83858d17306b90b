/*
 * Fills three fields of a LanguageActivity: viewModel, adapter and itemDecorationManager.
 * injectMembers reads each provider once per call, in that fixed order, and hands each value to
 * its static setter. The static setters also let a component assign a single field with a value it
 * already holds, without going through this injector.
 */
package com.cyvavan.app.features.language;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.language.list.LanguageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<LanguageViewModel> viewModelProvider;

  private final Provider<LanguageAdapter> adapterProvider;

  private final Provider<ItemDecorationManager> itemDecorationManagerProvider;

  public LanguageActivity_MembersInjector(Provider<LanguageViewModel> viewModelProvider,
      Provider<LanguageAdapter> adapterProvider,
      Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationManagerProvider = itemDecorationManagerProvider;
  }

  public static MembersInjector<LanguageActivity> create(
      Provider<LanguageViewModel> viewModelProvider, Provider<LanguageAdapter> adapterProvider,
      Provider<ItemDecorationManager> itemDecorationManagerProvider) {
    return new LanguageActivity_MembersInjector(viewModelProvider, adapterProvider, itemDecorationManagerProvider);
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    // Each get runs at injection time, so whether an activity receives a new or a shared object
    // depends entirely on how each provider was built.
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecorationManager(instance, itemDecorationManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null value is stored as given.
   */
  public static void injectViewModel(LanguageActivity instance,
      LanguageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(LanguageActivity instance, LanguageAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemDecorationManager(LanguageActivity instance,
      ItemDecorationManager itemDecorationManager) {
    instance.itemDecorationManager = itemDecorationManager;
  }
}
