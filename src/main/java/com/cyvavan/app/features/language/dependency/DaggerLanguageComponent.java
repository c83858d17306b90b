/*
 * Builds the object graph for the language screen and injects a LanguageActivity with its view
 * model, list adapter and item decoration manager. The factory checks every argument for null,
 * then the component wires all providers once in initialize, and nothing is constructed until
 * inject asks for values. Asking for the view model pulls a chain: the view model factory needs
 * the language provider, built from the codes and preferences, and the language updater. The
 * updater is built from a service made with the network component's Retrofit, the preferences and
 * a key derived from the preferences. Memoizing providers cache each result, so one component
 * hands out the same instances on every injection.
 */
package com.cyvavan.app.features.language.dependency;

import app.di.NetworkComponent2;
import app.preferences.UserPreferences;

import com.cyvavan.app.api.LanguageService;
import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.language.LanguageActivity;
import com.cyvavan.app.features.language.LanguageActivity_MembersInjector;
import com.cyvavan.app.features.language.LanguageViewModel;
import com.cyvavan.app.features.language.api.LanguageProvider;
import com.cyvavan.app.features.language.api.LanguageUpdater;
import com.cyvavan.app.features.language.list.LanguageAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * The class is never instantiated, so the static factory() method is the only entry point.
 */
public final class DaggerLanguageComponent {
  private DaggerLanguageComponent() {}

  public static LanguageComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LanguageComponent.Factory {
    @Override
    public LanguageComponent create(NetworkComponent2 networkComponent, LanguageActivity fragment,
        List<String> codes, UserPreferences userPreferences) {
      // Each argument is rejected with a NullPointerException before any provider is built, so a
      // null never reaches the object graph.
      Preconditions.checkNotNull(networkComponent);
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(codes);
      Preconditions.checkNotNull(userPreferences);
      // Each component gets its own new LanguageModule instance.
      return new LanguageComponentImpl(new LanguageModule(), networkComponent, fragment, codes, userPreferences);
    }
  }

  private static final class LanguageComponentImpl implements LanguageComponent {
    private final LanguageComponentImpl languageComponentImpl = this;

    private Provider<LanguageActivity> fragmentProvider;

    private Provider<LanguageViewModel.Factory> factoryProvider;

    private Provider<List<String>> codesProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<LanguageProvider> languageProvider;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<LanguageService> provideLanguageServiceProvider;

    private Provider<String> keyProvider;

    private Provider<LanguageUpdater> languageUpdaterProvider;

    private Provider<LanguageViewModel> placeholderViewModelProvider;

    private Provider<LanguageAdapter> provideAdapterProvider;

    private Provider<ItemDecorationManager> provideItemDecorationManagerProvider;

    private LanguageComponentImpl(LanguageModule languageModule, NetworkComponent2 networkComponent,
        LanguageActivity fragmentParam, List<String> codesParam,
        UserPreferences userPreferencesParam) {

      initialize(languageModule, networkComponent, fragmentParam, codesParam, userPreferencesParam);
    }

    /**
     * Assignment order matters. Each create call captures the current value of the provider fields
     * it receives, so a provider must be assigned before any later factory that depends on it.
     * Otherwise that factory would hold null and fail on its first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LanguageModule languageModule,
        final NetworkComponent2 networkComponent, final LanguageActivity fragmentParam,
        final List<String> codesParam, final UserPreferences userPreferencesParam) {
      // The three caller-supplied values are wrapped as providers that return the exact object
      // passed in here.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.codesProvider = InstanceFactory.create(codesParam);
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      // DoubleCheck memoizes the first result, so the language provider is built at most once per
      // component, and repeated get calls return that one instance.
      this.languageProvider = DoubleCheck.provider(LanguageModule_LanguageProvider$app_tahomotiveReleaseFactory.create(languageModule, codesProvider, userPreferencesProvider));
      // This provider is not memoized, so each get calls networkComponent.serviceApi() again. Its
      // only consumer is the memoized language service provider, so through that path it runs at
      // most once.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent);
      this.provideLanguageServiceProvider = DoubleCheck.provider(LanguageModule_LanguageService$app_tahomotiveReleaseFactory.create(languageModule, provideCoroutineRetrofitProvider));
      // The key is computed from the preferences on first request and then cached, so a later
      // change to the preferences does not alter the key this component hands out.
      this.keyProvider = DoubleCheck.provider(LanguageModule_Key$app_tahomotiveReleaseFactory.create(languageModule, userPreferencesProvider));
      this.languageUpdaterProvider = DoubleCheck.provider(LanguageModule_LanguageUpdater$app_tahomotiveReleaseFactory.create(languageModule, provideLanguageServiceProvider, userPreferencesProvider, keyProvider));
      this.factoryProvider = DoubleCheck.provider(LanguageModule_Factory$app_tahomotiveReleaseFactory.create(languageModule, languageProvider, languageUpdaterProvider));
      // The view model is cached per component, so calling inject twice on one component gives
      // both activities the same LanguageViewModel object. That view model is always built with
      // the activity given at creation, not the one passed to inject.
      this.placeholderViewModelProvider = DoubleCheck.provider(LanguageModule_ViewModel$app_tahomotiveReleaseFactory.create(languageModule, fragmentProvider, factoryProvider));
      // The adapter and decoration manager depend only on the module, so building them never
      // triggers the network chain.
      this.provideAdapterProvider = DoubleCheck.provider(LanguageModule_Adapter$app_tahomotiveReleaseFactory.create(languageModule));
      this.provideItemDecorationManagerProvider = DoubleCheck.provider(LanguageModule_ItemDecorationManager$app_tahomotiveReleaseFactory.create(languageModule));
    }

    @Override
    public void inject(LanguageActivity activity) {
      injectLanguageActivity(activity);
    }

    /**
     * Getting the view model first forces the whole chain on the first call: language provider,
     * service, key, updater, then the view model factory. Later calls reuse the cached instances,
     * and the same activity object passed in is returned.
     */
    private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
      LanguageActivity_MembersInjector.injectViewModel(instance, placeholderViewModelProvider.get());
      LanguageActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      LanguageActivity_MembersInjector.injectItemDecorationManager(instance, provideItemDecorationManagerProvider.get());
      return instance;
    }

    /**
     * Adapts NetworkComponent2 into a Provider<Retrofit> so the language service factory can
     * depend on Retrofit alone.
     */
    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        // Throws a NullPointerException if the network component returns null, instead of letting
        // null reach the language service factory.
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }
}
