/*
 * Makes SettingsModule's adapter method a Dagger Factory of SettingsAdapter that needs only the
 * module. get calls the static helper, which turns a null adapter into a NullPointerException. No
 * instance is stored, so each get calls the module again.
 */
package com.cyvavan.app.features.settings.dependency;

import com.cyvavan.app.features.settings.list.SettingsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_SettingsAdapter$app_tahomotiveReleaseFactory implements Factory<SettingsAdapter> {
  private final SettingsModule module;

  public SettingsModule_SettingsAdapter$app_tahomotiveReleaseFactory(SettingsModule module) {
    this.module = module;
  }

  public static SettingsModule_SettingsAdapter$app_tahomotiveReleaseFactory create(
      SettingsModule module) {
    return new SettingsModule_SettingsAdapter$app_tahomotiveReleaseFactory(module);
  }

  public static SettingsAdapter settingsAdapter$app_tahomotiveRelease(SettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.settingsAdapter$app_tahomotiveRelease());
  }

  @Override
  public SettingsAdapter get() {
    return settingsAdapter$app_tahomotiveRelease(module);
  }
}
