/*
 * Builds the delete-account API object graph with Dagger. The factory takes a NetworkComponent2
 * and a UserPreferences, rejects nulls, and returns a component whose getProvider yields an
 * IDeleteAccountProvider. initialize wires the chain once: a Retrofit provider that reads
 * networkComponent.serviceApi() feeds the DeleteAccountService binding, and that service together
 * with the preferences instance feeds the provider binding. The service and provider bindings are
 * wrapped in DoubleCheck, so each component instance creates them at most once, on first request,
 * and reuses them afterwards.
 */
package com.cyvavan.app.features.deleteaccount.api.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.deleteaccount.api.providers.IDeleteAccountProvider;
import com.cyvavan.app.features.deleteaccount.api.services.DeleteAccountService;

import app.di.NetworkComponent2;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DaggerDeleteAccountApiComponent {
  private DaggerDeleteAccountApiComponent() {
  }

  public static DeleteAccountApiComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DeleteAccountApiComponent.Factory {
    @Override
    public DeleteAccountApiComponent create(NetworkComponent2 networkComponent,
        UserPreferences userPreferences) {
      // Fails fast with NullPointerException here, rather than later when a binding is first
      // requested.
      Preconditions.checkNotNull(networkComponent);
      Preconditions.checkNotNull(userPreferences);
      return new DeleteAccountApiComponentImpl(new DeleteAccountApiModule(), networkComponent, userPreferences);
    }
  }

  private static final class DeleteAccountApiComponentImpl implements DeleteAccountApiComponent {
    private final DeleteAccountApiComponentImpl deleteAccountApiComponentImpl = this;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<DeleteAccountService> service$app_tahomotiveReleaseProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<IDeleteAccountProvider> provider$app_tahomotiveReleaseProvider;

    private DeleteAccountApiComponentImpl(DeleteAccountApiModule deleteAccountApiModuleParam,
        NetworkComponent2 networkComponent,
        UserPreferences userPreferencesParam) {
      initialize(deleteAccountApiModuleParam, networkComponent, userPreferencesParam);
    }

    private void initialize(final DeleteAccountApiModule deleteAccountApiModuleParam,
        final NetworkComponent2 networkComponent, final UserPreferences userPreferencesParam) {
      // This provider is not memoized, so each call queries the network component again, although
      // the memoized service binding asks for it only once.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent);
      this.service$app_tahomotiveReleaseProvider = DoubleCheck.provider(DeleteAccountApiModule_Service$app_tahomotiveReleaseFactory.create(deleteAccountApiModuleParam, provideCoroutineRetrofitProvider));
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      // This line depends on the service provider assigned two lines above, so the order of
      // assignments inside initialize matters: moved earlier, it would capture a null field.
      this.provider$app_tahomotiveReleaseProvider = DoubleCheck.provider(DeleteAccountApiModule_Provider$app_tahomotiveReleaseFactory.create(deleteAccountApiModuleParam, service$app_tahomotiveReleaseProvider, userPreferencesProvider));
    }

    @Override
    public IDeleteAccountProvider getProvider() {
      return provider$app_tahomotiveReleaseProvider.get();
    }

    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        // Throws NullPointerException if the network component returns null from serviceApi().
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }
}
