/*
 * Builds a component that serves one Retrofit, one UserPreferences and one DeviceIdPreferences,
 * each created on first request, plus a SessionManager built on the user preferences. The builder
 * needs both an AppModule and a NetModule before build().
 */
package net;

import app.preferences.DeviceIdPreferences;
import app.preferences.UserPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;
import modules.NetModule;

import retrofit2.Retrofit;

/**
 * Builds the component that serves the authenticated Retrofit, the preferences it reads and the session.
 */
public final class DaggerNetComponent {
  private DaggerNetComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public NetComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // NetModule has no default because it carries the base URL, so build() throws when either
      // module was not set.
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      return new NetComponentImpl(appModule, netModule);
    }
  }

  private static final class NetComponentImpl implements NetComponent {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<UserPreferences> userPreferencesProvider;

    private final Provider<DeviceIdPreferences> deviceIdPreferencesProvider;

    private NetComponentImpl(AppModule appModule, NetModule netModule) {
      // Each provider is wrapped in DoubleCheck, so the Retrofit and both preferences are created
      // on the first get(), and that same instance is returned after that.
      this.retrofitProvider = DoubleCheck.provider(() -> netModule.retrofit());
      this.userPreferencesProvider = DoubleCheck.provider(() -> new UserPreferences(appModule.application()));
      this.deviceIdPreferencesProvider = DoubleCheck.provider(() -> new DeviceIdPreferences(appModule.application()));
    }

    @Override
    public Retrofit retrofit() {
      return retrofitProvider.get();
    }

    @Override
    public UserPreferences userPreferences() {
      return userPreferencesProvider.get();
    }

    @Override
    public DeviceIdPreferences deviceIdPreferences() {
      return deviceIdPreferencesProvider.get();
    }

    @Override
    public SessionManager getSessionManager() {
      // A new SessionManager comes back on every call, but each one wraps the same memoized
      // UserPreferences.
      return new SessionManager(userPreferences());
    }
  }
}
