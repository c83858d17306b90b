/*
 * Wires the change-password API graph: from a NetworkComponent2 and a UserPreferences it builds a
 * component whose getChangePasswordProcess returns an IChangePasswordProvider. Retrofit comes from
 * the network component's serviceApi and feeds the service factory. The service and the
 * preferences then feed the provider factory. Service and provider are each wrapped in
 * DoubleCheck, so within one component instance each is created on first request and reused
 * afterward.
 */
package com.cyvavan.app.features.changepassword.api.dependency;

import app.di.NetworkComponent2;
import app.preferences.UserPreferences;

import com.cyvavan.app.features.changepassword.api.provider.IChangePasswordProvider;
import com.cyvavan.app.features.changepassword.api.service.ChangePasswordService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerChangePasswordApiComponent {
  private DaggerChangePasswordApiComponent() {
  }

  public static ChangePasswordApiComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChangePasswordApiComponent.Factory {
    @Override
    public ChangePasswordApiComponent create(NetworkComponent2 networkComponent,
        UserPreferences userPreferences) {
      // Both arguments are required, and a null fails here at creation rather than later when a
      // provider is first used.
      Preconditions.checkNotNull(networkComponent);
      Preconditions.checkNotNull(userPreferences);
      // A new ChangePasswordApiModule is made for each component, so separate components share no
      // module state.
      return new ChangePasswordApiComponentImpl(new ChangePasswordApiModule(), networkComponent, userPreferences);
    }
  }

  private static final class ChangePasswordApiComponentImpl implements ChangePasswordApiComponent {
    private final ChangePasswordApiComponentImpl changePasswordApiComponentImpl = this;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<ChangePasswordService> service$app_tahomotiveReleaseProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<IChangePasswordProvider> provider$app_tahomotiveReleaseProvider;

    private ChangePasswordApiComponentImpl(ChangePasswordApiModule changePasswordApiModuleParam,
        NetworkComponent2 networkComponent, UserPreferences userPreferencesParam) {

      initialize(changePasswordApiModuleParam, networkComponent, userPreferencesParam);

    }

    private void initialize(final ChangePasswordApiModule changePasswordApiModuleParam,
        final NetworkComponent2 networkComponent, final UserPreferences userPreferencesParam) {
      // These assignments must stay in this order, because each factory captures provider fields
      // set above it; moving a line up would hand it a null provider.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent);
      this.service$app_tahomotiveReleaseProvider = DoubleCheck.provider(ChangePasswordApiModule_Service$app_tahomotiveReleaseFactory.create(changePasswordApiModuleParam, provideCoroutineRetrofitProvider));
      // The preferences object given at creation is returned unchanged on every request.
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      this.provider$app_tahomotiveReleaseProvider = DoubleCheck.provider(ChangePasswordApiModule_Provider$app_tahomotiveReleaseFactory.create(changePasswordApiModuleParam, service$app_tahomotiveReleaseProvider, userPreferencesProvider));
    }

    @Override
    public IChangePasswordProvider getChangePasswordProcess() {
      // Because of DoubleCheck, repeated calls on one component return the same provider instance.
      return provider$app_tahomotiveReleaseProvider.get();
    }

    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        // Retrofit is read from the network component on each call, with no caching here; a null
        // from serviceApi throws.
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }
}
