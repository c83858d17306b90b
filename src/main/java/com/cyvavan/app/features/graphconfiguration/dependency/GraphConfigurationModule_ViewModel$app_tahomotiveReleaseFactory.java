/*
 * Supplies the GraphConfigurationViewModel by giving the module's viewModel$app_tahomotiveRelease
 * method both the activity and a GraphConfigurationViewModel.Factory. get resolves the activity
 * first and then the factory. The static method rejects a null result with a NullPointerException.
 */
package com.cyvavan.app.features.graphconfiguration.dependency;

import com.cyvavan.app.features.graphconfiguration.GraphConfigurationActivity;
import com.cyvavan.app.features.graphconfiguration.GraphConfigurationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphConfigurationModule_ViewModel$app_tahomotiveReleaseFactory implements Factory<GraphConfigurationViewModel> {
  private final GraphConfigurationModule module;

  private final Provider<GraphConfigurationActivity> activityProvider;

  private final Provider<GraphConfigurationViewModel.Factory> factoryProvider;

  public GraphConfigurationModule_ViewModel$app_tahomotiveReleaseFactory(
      GraphConfigurationModule module, Provider<GraphConfigurationActivity> activityProvider,
      Provider<GraphConfigurationViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GraphConfigurationViewModel get() {
    // Java evaluates arguments left to right, so the activity is fetched before the factory.
    // Fetching the factory may first build the whole IGraphConfigurationProvider chain.
    return viewModel$app_tahomotiveRelease(module, activityProvider.get(), factoryProvider.get());
  }

  public static GraphConfigurationModule_ViewModel$app_tahomotiveReleaseFactory create(
      GraphConfigurationModule module, Provider<GraphConfigurationActivity> activityProvider,
      Provider<GraphConfigurationViewModel.Factory> factoryProvider) {
    return new GraphConfigurationModule_ViewModel$app_tahomotiveReleaseFactory(module, activityProvider, factoryProvider);
  }

  public static GraphConfigurationViewModel viewModel$app_tahomotiveRelease(
      GraphConfigurationModule instance, GraphConfigurationActivity activity,
      GraphConfigurationViewModel.Factory factory) {
    // The module decides how the activity and factory combine; this method only forwards them and
    // requires a non-null view model.
    return Preconditions.checkNotNullFromProvides(instance.viewModel$app_tahomotiveRelease(activity, factory));
  }
}
