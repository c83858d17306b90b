/*
 * Assembles the device preferences component. The builder needs an AppModule and supplies a new
 * DevicePreferencesModule when none was given. The built component hands out DeviceIdPreferences
 * made by the module from the application that AppModule returns. Because the provider is wrapped
 * in DoubleCheck, the first deviceIdPreferences call creates the instance and every later call on
 * the same component returns that one.
 */
package devicepreferences;

import app.preferences.DeviceIdPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

/**
 * Builds the component that holds the app's one DeviceIdPreferences (device preferences).
 */
public final class DaggerDevicePreferencesComponent {
  private DaggerDevicePreferencesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private DevicePreferencesModule devicePreferencesModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once rather than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder devicePreferencesModule(DevicePreferencesModule module) {
      this.devicePreferencesModule = Preconditions.checkNotNull(module);
      return this;
    }

    public DevicePreferencesComponent build() {
      // Without an AppModule, build fails with IllegalStateException.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (devicePreferencesModule == null) {
        devicePreferencesModule = new DevicePreferencesModule();
      }
      return new DevicePreferencesComponentImpl(appModule, devicePreferencesModule);
    }
  }

  private static final class DevicePreferencesComponentImpl implements DevicePreferencesComponent {
    private final Provider<DeviceIdPreferences> provider;

    private DevicePreferencesComponentImpl(AppModule appModule, DevicePreferencesModule module) {
      this.provider = DoubleCheck.provider(() -> module.provideDeviceIdPreferences(appModule.application()));
    }

    @Override
    public DeviceIdPreferences deviceIdPreferences() {
      return provider.get();
    }
  }
}
