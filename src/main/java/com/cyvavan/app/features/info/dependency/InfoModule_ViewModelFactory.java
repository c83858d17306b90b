/*
 * Produces an InfoViewModel by handing the module an activity and an InfoViewModel.Factory, both
 * read from providers. The module method decides how the view model is created or looked up. This
 * class only forwards its inputs and checks the result.
 */
package com.cyvavan.app.features.info.dependency;

import com.cyvavan.app.features.info.InfoActivity;
import com.cyvavan.app.features.info.InfoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ViewModelFactory implements Factory<InfoViewModel> {
  private final InfoModule module;

  private final Provider<InfoActivity> activityProvider;

  private final Provider<InfoViewModel.Factory> factoryProvider;

  public InfoModule_ViewModelFactory(InfoModule module,
      Provider<InfoActivity> activityProvider,
      Provider<InfoViewModel.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public InfoViewModel get() {
    // The activity is read before the factory. In the component shown, the activity provider
    // returns a fixed instance and the factory provider caches its value, so only the first call
    // builds anything.
    return viewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static InfoModule_ViewModelFactory create(InfoModule module,
      Provider<InfoActivity> activityProvider,
      Provider<InfoViewModel.Factory> factoryProvider) {
    return new InfoModule_ViewModelFactory(module, activityProvider, factoryProvider);
  }

  /**
   * A null view model from the module fails here with a NullPointerException.
   */
  public static InfoViewModel viewModel(InfoModule instance, InfoActivity activity,
      InfoViewModel.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.viewModel(activity, factory));
  }
}
