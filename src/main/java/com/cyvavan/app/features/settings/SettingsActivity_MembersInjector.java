/*
 * Fills SettingsActivity's two injected fields, viewModel and adapter, from the providers given at
 * construction. injectMembers sets the view model before the adapter, and the static helpers let
 * the settings component write each field with values it already holds.
 */
package com.cyvavan.app.features.settings;

import com.cyvavan.app.features.settings.list.SettingsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsViewModel> viewModelProvider;

  private final Provider<SettingsAdapter> adapterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsViewModel> viewModelProvider,
      Provider<SettingsAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SettingsViewModel> viewModelProvider,
      Provider<SettingsAdapter> adapterProvider) {
    return new SettingsActivity_MembersInjector(viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // The adapter is requested only after the view-model provider has returned, so if that call
    // throws, the adapter field is left untouched.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModel(SettingsActivity instance, SettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(SettingsActivity instance, SettingsAdapter adapter) {
    instance.adapter = adapter;
  }
}
