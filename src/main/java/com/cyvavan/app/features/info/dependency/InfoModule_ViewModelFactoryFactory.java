/*
 * Produces the InfoViewModel.Factory that the view model step needs. It combines a
 * ContactInfoRepository and UserPreferences through the module's viewModelFactory. Both inputs are
 * read from providers on each get, and the result is null-checked before it is returned.
 */
package com.cyvavan.app.features.info.dependency;

import com.cyvavan.app.features.info.InfoViewModel;
import com.cyvavan.app.features.info.api.ContactInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.preferences.UserPreferences;

public final class InfoModule_ViewModelFactoryFactory implements Factory<InfoViewModel.Factory> {
  private final InfoModule module;

  private final Provider<ContactInfoRepository> contactInfoRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public InfoModule_ViewModelFactoryFactory(InfoModule module,
      Provider<ContactInfoRepository> contactInfoRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.contactInfoRepositoryProvider = contactInfoRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public InfoViewModel.Factory get() {
    // The repository is resolved before the preferences. In the component, the repository provider
    // is cached and the preferences provider returns a fixed instance, so repeated gets reuse the
    // same inputs.
    return viewModelFactory(module, contactInfoRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static InfoModule_ViewModelFactoryFactory create(InfoModule module,
      Provider<ContactInfoRepository> contactInfoRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new InfoModule_ViewModelFactoryFactory(module, contactInfoRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Static form for callers that already hold both inputs. A null factory from the module fails
   * here with a NullPointerException instead of surfacing later, when the view model is built.
   */
  public static InfoViewModel.Factory viewModelFactory(InfoModule instance,
      ContactInfoRepository contactInfoRepository, UserPreferences userPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.viewModelFactory(contactInfoRepository, userPreferences));
  }
}
