/*
 * Presents SettingsModule's data-provider method as a Dagger Factory of SettingsDataProvider with
 * no other inputs. get delegates to the static helper, which calls the module and throws
 * NullPointerException if it returns null. Each get calls the module again, and the settings
 * component wraps this factory in DoubleCheck so later gets reuse the first result.
 */
package com.cyvavan.app.features.settings.dependency;

import com.cyvavan.app.features.settings.api.SettingsDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_SettingsDataProvider$app_tahomotiveReleaseFactory implements Factory<SettingsDataProvider> {
  private final SettingsModule module;

  public SettingsModule_SettingsDataProvider$app_tahomotiveReleaseFactory(SettingsModule module) {
    this.module = module;
  }

  public static SettingsModule_SettingsDataProvider$app_tahomotiveReleaseFactory create(
      SettingsModule module) {
    return new SettingsModule_SettingsDataProvider$app_tahomotiveReleaseFactory(module);
  }

  public static SettingsDataProvider settingsDataProvider$app_tahomotiveRelease(
      SettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.settingsDataProvider$app_tahomotiveRelease());
  }

  @Override
  public SettingsDataProvider get() {
    return settingsDataProvider$app_tahomotiveRelease(module);
  }
}
