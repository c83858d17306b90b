/*
 * Builds a component whose filePreferences() returns one FilePreferences, created on first request
 * from the application that AppModule holds. Callers set an AppModule, may set a
 * FilePreferencesModule, then call build().
 */
package filepreferences;

import app.preferences.FilePreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import modules.AppModule;

/**
 * Builds the component that holds the app's one FilePreferences (file preferences).
 */
public final class DaggerFilePreferencesComponent {
  private DaggerFilePreferencesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private FilePreferencesModule filePreferencesModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder filePreferencesModule(FilePreferencesModule module) {
      this.filePreferencesModule = Preconditions.checkNotNull(module);
      return this;
    }

    public FilePreferencesComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // With no FilePreferencesModule set, a fresh one is used, since it takes no arguments;
      // AppModule has no such default, so build() throws without it.
      if (filePreferencesModule == null) {
        filePreferencesModule = new FilePreferencesModule();
      }
      return new FilePreferencesComponentImpl(appModule, filePreferencesModule);
    }
  }

  private static final class FilePreferencesComponentImpl implements FilePreferencesComponent {
    private final Provider<FilePreferences> provider;

    private FilePreferencesComponentImpl(AppModule appModule, FilePreferencesModule module) {
      // DoubleCheck memoizes the lambda, so the first filePreferences() call creates the instance
      // and every later call on this component returns that same one.
      this.provider = DoubleCheck.provider(() -> module.provideFilePreferences(appModule.application()));
    }

    @Override
    public FilePreferences filePreferences() {
      return provider.get();
    }
  }
}
