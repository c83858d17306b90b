/*
 * Builds the settings feature's Dagger component from an activity, a list of code strings and
 * UserPreferences, each checked for null. The codes and preferences feed a cached
 * LanguageProvider, which combines with a cached SettingsDataProvider to build a cached
 * SettingsViewModel.Factory. That factory and the activity then yield a cached SettingsViewModel,
 * and a separately cached SettingsAdapter depends on nothing else. inject writes the view model
 * and adapter into an activity, and because every module-backed provider is memoized, repeated
 * injections from one component share the same objects.
 */
package com.cyvavan.app.features.settings.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.language.api.LanguageProvider;
import com.cyvavan.app.features.settings.SettingsActivity;
import com.cyvavan.app.features.settings.SettingsActivity_MembersInjector;
import com.cyvavan.app.features.settings.SettingsViewModel;
import com.cyvavan.app.features.settings.api.SettingsDataProvider;
import com.cyvavan.app.features.settings.list.SettingsAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerSettingsComponent {
  private DaggerSettingsComponent() {
  }

  public static SettingsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SettingsComponent.Factory {
    @Override
    public SettingsComponent create(SettingsActivity activity, List<String> codes,
        UserPreferences userPreferences) {
      // Any null argument throws NullPointerException here, so the InstanceFactory wrappers below
      // receive real objects.
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(codes);
      Preconditions.checkNotNull(userPreferences);
      return new SettingsComponentImpl(new SettingsModule(), activity, codes, userPreferences);
    }
  }

  private static final class SettingsComponentImpl implements SettingsComponent {
    private final SettingsComponentImpl settingsComponentImpl = this;

    private Provider<SettingsDataProvider> settingsDataProvider$app_tahomotiveReleaseProvider;

    private Provider<List<String>> codesProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<LanguageProvider> languageProvider$app_tahomotiveReleaseProvider;

    private Provider<SettingsViewModel.Factory> factory$app_tahomotiveReleaseProvider;

    private Provider<SettingsActivity> settingsActivityProvider;

    private Provider<SettingsViewModel> viewModel$app_tahomotiveReleaseProvider;

    private Provider<SettingsAdapter> settingsAdapter$app_tahomotiveReleaseProvider;

    private SettingsComponentImpl(SettingsModule settingsModule, SettingsActivity activity,
        List<String> codes, UserPreferences userPreferences) {

      initialize(settingsModule, activity, codes, userPreferences);
    }

    private void initialize(final SettingsModule settingsModule, SettingsActivity activity,
        List<String> codes, UserPreferences userPreferences) {
      this.settingsActivityProvider = InstanceFactory.create(activity);
      this.settingsDataProvider$app_tahomotiveReleaseProvider = DoubleCheck.provider(SettingsModule_SettingsDataProvider$app_tahomotiveReleaseFactory.create(settingsModule));
      // These two wrappers must be assigned before the language-provider line, which captures both
      // provider references when it runs. Placed later, that line would receive null fields.
      this.codesProvider = InstanceFactory.create(codes);
      this.userPreferencesProvider = InstanceFactory.create(userPreferences);
      this.languageProvider$app_tahomotiveReleaseProvider = DoubleCheck.provider(SettingsModule_LanguageProvider$app_tahomotiveReleaseFactory.create(settingsModule, codesProvider, userPreferencesProvider));
      this.factory$app_tahomotiveReleaseProvider = DoubleCheck.provider(SettingsModule_Factory$app_tahomotiveReleaseFactory.create(settingsModule, settingsDataProvider$app_tahomotiveReleaseProvider, languageProvider$app_tahomotiveReleaseProvider));
      // Combines the activity given to create with the cached factory. The view model is therefore
      // tied to that activity, not to whichever activity is later passed to inject.
      this.viewModel$app_tahomotiveReleaseProvider = DoubleCheck.provider(SettingsModule_ViewModel$app_tahomotiveReleaseFactory.create(settingsModule, settingsActivityProvider, factory$app_tahomotiveReleaseProvider));
      // Built from the module alone, so its position after the view-model chain does not matter.
      this.settingsAdapter$app_tahomotiveReleaseProvider = DoubleCheck.provider(SettingsModule_SettingsAdapter$app_tahomotiveReleaseFactory.create(settingsModule));
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // On the first inject this builds the whole chain, in order data provider, language
      // provider, view-model factory and view model, before the adapter is built. Later injects
      // reuse the cached objects.
      SettingsActivity_MembersInjector.injectViewModel(instance, viewModel$app_tahomotiveReleaseProvider.get());
      SettingsActivity_MembersInjector.injectAdapter(instance, settingsAdapter$app_tahomotiveReleaseProvider.get());
      return instance;
    }
  }
}
