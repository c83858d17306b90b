/*
 * Builds the rating object graph from a network component and user preferences, then gives
 * CompanyActivity and DriverActivity a RatingRepository. The factory makes a fresh RatingModule;
 * initialize wires a Retrofit provider into a cached service, and the preferences and that service
 * into a cached repository. Because both are DoubleCheck-wrapped, every activity injected by one
 * component receives the same repository built on a single service.
 */
package com.cyvavan.app.features.rating.api;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.dashboard.real.company.CompanyActivity;
import com.cyvavan.app.features.dashboard.real.company.CompanyActivity_MembersInjector;
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity;
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity_MembersInjector;

import app.di.NetworkComponent2;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRatingComponent {
  private DaggerRatingComponent() {
  }

  /**
   * Each call returns a new stateless Factory, and each create call builds a separate component
   * with its own repository.
   */
  public static RatingComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RatingComponent.Factory {
    @Override
    public RatingComponent create(NetworkComponent2 networkComponent,
        UserPreferences userPreferences) {
      // Both inputs go through Preconditions.checkNotNull before the component is built.
      Preconditions.checkNotNull(networkComponent);
      Preconditions.checkNotNull(userPreferences);
      // The module is created here per component, so service and repository are never shared
      // across components.
      return new RatingComponentImpl(new RatingModule(), networkComponent, userPreferences);
    }
  }

  private static final class RatingComponentImpl implements RatingComponent {
    private final RatingComponentImpl ratingComponentImpl = this;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<RatingService> service$app_tahomotiveReleaseProvider;

    private Provider<RatingRepository> repository$app_tahomotiveReleaseProvider;

    /**
     * Uncached, but read only by the cached service provider, so the network component is asked
     * once per component.
     */
    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private RatingComponentImpl(RatingModule ratingModule,
        NetworkComponent2 networkComponent2Param, UserPreferences userPreferencesParam) {

      initialize(ratingModule, networkComponent2Param, userPreferencesParam);

    }

    private void initialize(final RatingModule ratingModule,
        final NetworkComponent2 networkComponent2Param,
        final UserPreferences userPreferencesParam) {

      userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      // Must be assigned before the service factory below captures it, and the service before the
      // repository, or those factories would hold null providers.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent2Param);
      service$app_tahomotiveReleaseProvider = DoubleCheck.provider(RatingModule_Service$app_tahomotiveReleaseFactory.create(ratingModule, provideCoroutineRetrofitProvider));
      // Preferences are passed before the service, matching the factory's parameter order.
      repository$app_tahomotiveReleaseProvider = DoubleCheck.provider(RatingModule_Repository$app_tahomotiveReleaseFactory.create(ratingModule, userPreferencesProvider, service$app_tahomotiveReleaseProvider));
    }

    @Override
    public void inject(CompanyActivity activity) {
      injectCompanyActivity(activity);
    }

    @Override
    public void inject(DriverActivity activity) {
      injectDriverActivity(activity);
    }

    private CompanyActivity injectCompanyActivity(CompanyActivity instance) {
      // Both inject paths read the same cached provider, so a company and a driver activity share
      // one repository instance.
      CompanyActivity_MembersInjector.injectRatingRepository(instance, repository$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    private DriverActivity injectDriverActivity(DriverActivity instance) {
      DriverActivity_MembersInjector.injectRatingRepository(instance, repository$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    /**
     * Adapts the network component's serviceApi accessor into a Provider of Retrofit for the
     * service factory; it keeps no cache.
     */
    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        // The network component's result passes through Preconditions.checkNotNullFromComponent before use.
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }
}
