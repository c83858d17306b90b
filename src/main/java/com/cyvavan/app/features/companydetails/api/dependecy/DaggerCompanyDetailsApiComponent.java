/*
 * Builds the component that exposes an ICompanyDetailsProvider from a NetworkComponent2 and a
 * UserPreferences object. factory().create null-checks both arguments and builds the
 * implementation with a new CompanyDetailsApiModule. initialize then chains the providers:
 * Retrofit from the network component, then a cached CompanyDetailsService, then a cached
 * ICompanyDetailsProvider. Nothing is built until the first getCompanyDetailsProvider call, and
 * later calls on the same component return that same object.
 */
package com.cyvavan.app.features.companydetails.api.dependecy;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.companydetails.api.providers.ICompanyDetailsProvider;
import com.cyvavan.app.features.companydetails.api.services.CompanyDetailsService;

import app.di.NetworkComponent2;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DaggerCompanyDetailsApiComponent {
  private DaggerCompanyDetailsApiComponent() {
  }

  public static CompanyDetailsApiComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CompanyDetailsApiComponent.Factory {
    @Override
    public CompanyDetailsApiComponent create(NetworkComponent2 networkComponent,
        UserPreferences userPreferences) {
      // A null argument fails here with NullPointerException at creation rather than later on
      // first use.
      Preconditions.checkNotNull(networkComponent);
      Preconditions.checkNotNull(userPreferences);
      return new CompanyDetailsApiComponentImpl(new CompanyDetailsApiModule(), networkComponent, userPreferences);
    }
  }

  private static final class CompanyDetailsApiComponentImpl implements CompanyDetailsApiComponent {
    private final CompanyDetailsApiComponentImpl companyDetailsApiComponentImpl = this;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<CompanyDetailsService> service$app_tahomotiveReleaseProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<ICompanyDetailsProvider> companyDetailsProvider$app_tahomotiveReleaseProvider;

    private CompanyDetailsApiComponentImpl(CompanyDetailsApiModule companyDetailsApiModule,
        NetworkComponent2 networkComponent2, UserPreferences userPreferencesParam) {

      initialize(companyDetailsApiModule, networkComponent2, userPreferencesParam);
    }

    private void initialize(final CompanyDetailsApiModule companyDetailsApiModule,
        final NetworkComponent2 networkComponent2, final UserPreferences userPreferencesParam) {
      // Order matters: each provider must exist before it is passed into the next factory below.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent2);
      // DoubleCheck keeps the first service built, so every later request in this component shares
      // it.
      this.service$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyDetailsApiModule_Service$app_tahomotiveReleaseFactory.create(companyDetailsApiModule, provideCoroutineRetrofitProvider));
      // Wraps the preferences object already held; InstanceFactory rejects null.
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      this.companyDetailsProvider$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyDetailsApiModule_CompanyDetailsProvider$app_tahomotiveReleaseFactory.create(companyDetailsApiModule, service$app_tahomotiveReleaseProvider, userPreferencesProvider));
    }

    @Override
    public ICompanyDetailsProvider getCompanyDetailsProvider() {
      // The first call builds the service and the provider; later calls return the cached
      // instance.
      return companyDetailsProvider$app_tahomotiveReleaseProvider.get();
    }

    /**
     * Adapts the network component to a Provider. Each get() calls serviceApi() with no caching of
     * its own and throws NullPointerException if that returns null.
     */
    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }
}
