/*
 * A Builder gathers the two modules and build checks them; the resulting component creates
 * DismissPreferences on the first dismissPreferences call and returns that same instance on each
 * later call.
 */
package applicationpreferences;

import app.preferences.DismissPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

/**
 * Builds the component that holds the app's one DismissPreferences (application preferences).
 */
public final class DaggerApplicationPreferencesComponent {
  private DaggerApplicationPreferencesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApplicationPreferencesModule applicationPreferencesModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here, not at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationPreferencesModule(ApplicationPreferencesModule module) {
      this.applicationPreferencesModule = Preconditions.checkNotNull(module);
      return this;
    }

    public ApplicationPreferencesComponent build() {
      // AppModule has no default, so build throws IllegalStateException when appModule was never
      // set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // ApplicationPreferencesModule holds no state, so a new one is made when none was given.
      if (applicationPreferencesModule == null) {
        applicationPreferencesModule = new ApplicationPreferencesModule();
      }
      return new ApplicationPreferencesComponentImpl(appModule, applicationPreferencesModule);
    }
  }

  private static final class ApplicationPreferencesComponentImpl implements ApplicationPreferencesComponent {
    private final Provider<DismissPreferences> provider;

    private ApplicationPreferencesComponentImpl(AppModule appModule, ApplicationPreferencesModule module) {
      // DoubleCheck runs the lambda once, on the first get, even when called from several threads;
      // appModule.application() is read only then.
      this.provider = DoubleCheck.provider(() -> module.provideDismissPreferences(appModule.application()));
    }

    @Override
    public DismissPreferences dismissPreferences() {
      return provider.get();
    }
  }
}
