/*
 * Sets the viewModel and adapter fields of a GraphConfigurationActivity from two Providers, acting
 * as a Dagger MembersInjector. create builds an injector that holds both providers. injectMembers
 * takes one value from each provider and passes it to the static injectViewModel and injectAdapter
 * setters. DaggerGraphConfigurationComponent calls those static setters directly and never creates
 * an injector instance.
 */
package com.cyvavan.app.features.graphconfiguration;

import com.cyvavan.app.features.graphconfiguration.list.GraphConfigurationAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GraphConfigurationActivity_MembersInjector implements MembersInjector<GraphConfigurationActivity> {
  private final Provider<GraphConfigurationViewModel> viewModelProvider;

  private final Provider<GraphConfigurationAdapter> adapterProvider;

  public GraphConfigurationActivity_MembersInjector(Provider<GraphConfigurationViewModel> viewModelProvider,
      Provider<GraphConfigurationAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GraphConfigurationActivity> create(
      Provider<GraphConfigurationViewModel> viewModelProvider,
      Provider<GraphConfigurationAdapter> adapterProvider) {
    return new GraphConfigurationActivity_MembersInjector(viewModelProvider, adapterProvider);
  }

  public static void injectViewModel(GraphConfigurationActivity instance,
      GraphConfigurationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(GraphConfigurationActivity instance,
      GraphConfigurationAdapter adapter) {
    instance.adapter = adapter;
  }

  @Override
  public void injectMembers(GraphConfigurationActivity instance) {
    // The view model is fetched and set before the adapter. Each get may build a new object unless
    // the provider passed in caches its result.
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }
}
