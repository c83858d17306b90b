/*
 * Hand-built Dagger component. The builder requires an AppModule and takes an optional
 * UserPreferencesModule. The built component creates UserPreferences from the application on the
 * first userPreferences() call and returns that same instance on every later call.
 */
package userpreferences;

import app.preferences.UserPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

/**
 * Builds the component that holds the app's one UserPreferences (user preferences).
 */
public final class DaggerUserPreferencesComponent {
  private DaggerUserPreferencesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private UserPreferencesModule userPreferencesModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder userPreferencesModule(UserPreferencesModule module) {
      this.userPreferencesModule = Preconditions.checkNotNull(module);
      return this;
    }

    public UserPreferencesComponent build() {
      // Throws if appModule was never set, since the preferences are built from its application; a
      // missing UserPreferencesModule is simply created here.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (userPreferencesModule == null) {
        userPreferencesModule = new UserPreferencesModule();
      }
      return new UserPreferencesComponentImpl(appModule, userPreferencesModule);
    }
  }

  private static final class UserPreferencesComponentImpl implements UserPreferencesComponent {
    private final Provider<UserPreferences> provider;

    private UserPreferencesComponentImpl(AppModule appModule, UserPreferencesModule module) {
      // DoubleCheck calls the module only once and caches the result, which keeps the preferences
      // a singleton within this component.
      this.provider = DoubleCheck.provider(() -> module.provideUserPreferences(appModule.application()));
    }

    @Override
    public UserPreferences userPreferences() {
      return provider.get();
    }
  }
}
