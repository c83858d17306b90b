/*
 * Fills the viewModel field of an InfoActivity. injectMembers asks the provider for a value on
 * every call and passes it to the static injectViewModel.
 */
package com.cyvavan.app.features.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<InfoViewModel> viewModelProvider;

  public InfoActivity_MembersInjector(Provider<InfoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InfoActivity> create(Provider<InfoViewModel> viewModelProvider) {
    return new InfoActivity_MembersInjector(viewModelProvider);
  }

  /**
   * Static so that a component holding its own provider can set the field directly, without
   * building an injector.
   */
  public static void injectViewModel(InfoActivity instance, InfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
