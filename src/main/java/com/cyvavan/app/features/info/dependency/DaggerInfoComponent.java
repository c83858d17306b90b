/*
 * Builds the object graph for the info screen. The factory rejects null arguments, then the
 * component wires providers in a fixed chain: the network component's Retrofit, a ContactInfoService, a
 * ContactInfoRepository, an InfoViewModel.Factory and finally the InfoViewModel. Every provider
 * after the two instance providers is wrapped in DoubleCheck, so each object is built at most once
 * per component and then shared. inject reads only the view model provider, and that read pulls
 * the rest of the chain lazily on first use.
 */
package com.cyvavan.app.features.info.dependency;

import com.cyvavan.app.features.info.InfoActivity;
import com.cyvavan.app.features.info.InfoActivity_MembersInjector;
import com.cyvavan.app.features.info.InfoViewModel;
import com.cyvavan.app.features.info.api.ContactInfoRepository;
import com.cyvavan.app.features.info.api.ContactInfoService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import app.di.NetworkComponent2;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.preferences.UserPreferences;

public final class DaggerInfoComponent {
  private DaggerInfoComponent() {
  }

  public static InfoComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements InfoComponent.Factory {
    @Override
    public InfoComponent create(NetworkComponent2 networkComponent,
        InfoActivity activity, UserPreferences userPreferences) {
      // A null argument fails here with a NullPointerException, before any provider is wired.
      Preconditions.checkNotNull(networkComponent);
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(userPreferences);
      // Each component gets a new InfoModule, so module state is never shared between two
      // components made by this factory.
      return new InfoComponentImpl(new InfoModule(), networkComponent, activity, userPreferences);
    }
  }

  private static final class InfoComponentImpl implements InfoComponent {
    private final InfoComponentImpl infoComponentImpl = this;

    private Provider<InfoActivity> activityProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<ContactInfoService> contactInfoService$app_tahomotiveReleaseProvider;

    private Provider<ContactInfoRepository> contactInfoRepository$app_tahomotiveReleaseProvider;

    private Provider<InfoViewModel.Factory> viewModelFactoryProvider;

    private Provider<InfoViewModel> viewModelProvider;

    private InfoComponentImpl(InfoModule infoModule, NetworkComponent2 networkComponent,
        InfoActivity activityParam, UserPreferences userPreferencesParam) {

      initialize(infoModule, networkComponent, activityParam, userPreferencesParam);

    }

    /**
     * Order matters: each provider is built from fields assigned above it. Moving a line up would
     * pass a still-null field into a factory's create.
     */
    private void initialize(final InfoModule infoModule,
        final NetworkComponent2 networkComponent, final InfoActivity activityParam,
        final UserPreferences userPreferencesParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      // Delegates to the network component on every get. Caching comes only from the DoubleCheck
      // wrapper around the service provider below.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent);
      this.contactInfoService$app_tahomotiveReleaseProvider = DoubleCheck.provider(InfoModule_ContactInfoService$app_tahomotiveReleaseFactory.create(infoModule, provideCoroutineRetrofitProvider));
      this.contactInfoRepository$app_tahomotiveReleaseProvider = DoubleCheck.provider(InfoModule_ContactInfoRepository$app_tahomotiveReleaseFactory.create(infoModule, contactInfoService$app_tahomotiveReleaseProvider));
      this.viewModelFactoryProvider = DoubleCheck.provider(InfoModule_ViewModelFactoryFactory.create(infoModule, contactInfoRepository$app_tahomotiveReleaseProvider, userPreferencesProvider));
      // The view model is built from activityProvider, which always returns the activity given to
      // the factory, not the one passed to inject. Because of DoubleCheck, every inject on this
      // component receives the same instance.
      this.viewModelProvider = DoubleCheck.provider(InfoModule_ViewModelFactory.create(infoModule, activityProvider, viewModelFactoryProvider));
    }

    @Override
    public void inject(InfoActivity activity) {
      injectInfoActivity(activity);
    }

    private InfoActivity injectInfoActivity(InfoActivity instance) {
      InfoActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }

    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        // A null from the network component fails here with a NullPointerException instead of
        // reaching the service factory.
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }
}
