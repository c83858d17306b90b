/*
 * Supplies the GraphConfigurationAdapter by calling the module's adapter$app_tahomotiveRelease
 * method, which needs no other dependencies. A null result is rejected with a
 * NullPointerException.
 */
package com.cyvavan.app.features.graphconfiguration.dependency;

import com.cyvavan.app.features.graphconfiguration.list.GraphConfigurationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GraphConfigurationModule_Adapter$app_tahomotiveReleaseFactory implements Factory<GraphConfigurationAdapter> {
  private final GraphConfigurationModule module;

  public GraphConfigurationModule_Adapter$app_tahomotiveReleaseFactory(
      GraphConfigurationModule module) {
    this.module = module;
  }

  @Override
  public GraphConfigurationAdapter get() {
    // Calls the module method every time get is called. DaggerGraphConfigurationComponent wraps
    // this factory in DoubleCheck, so each component keeps a single adapter.
    return adapter$app_tahomotiveRelease(module);
  }

  public static GraphConfigurationAdapter adapter$app_tahomotiveRelease(
      GraphConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.adapter$app_tahomotiveRelease());
  }

  public static GraphConfigurationModule_Adapter$app_tahomotiveReleaseFactory create(
      GraphConfigurationModule module) {
    return new GraphConfigurationModule_Adapter$app_tahomotiveReleaseFactory(module);
  }
}
