/*
 * Assembles a component that exposes a CompanyPaymentsRepository built on a Retrofit instance
 * taken from a NetworkComponent2. The Builder collects an optional CompanyPaymentsApiModule and a
 * required network component. build() fills in a default module and fails if the network component
 * was never set. The implementation then chains providers from Retrofit to service to repository,
 * caching the service and the repository so each component hands out one instance of each.
 */
package com.cyvavan.app.features.payments.companypayments.api.dependency;

import app.di.NetworkComponent2;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository;
import com.cyvavan.app.features.payments.companypayments.api.services.CompanyPaymentsService;


public final class DaggerCompanyPaymentsApiComponent {
  private DaggerCompanyPaymentsApiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CompanyPaymentsApiModule companyPaymentsApiModule;

    private NetworkComponent2 networkComponent;

    private Builder() {
    }

    public Builder companyPaymentsApiModule(CompanyPaymentsApiModule companyPaymentsApiModule) {
      // A null argument is rejected at once with a NullPointerException, not later at build().
      this.companyPaymentsApiModule = Preconditions.checkNotNull(companyPaymentsApiModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent2 networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public CompanyPaymentsApiComponent build() {
      // A module left unset is replaced by a new default instance, so supplying one is optional.
      if (companyPaymentsApiModule == null) {
        this.companyPaymentsApiModule = new CompanyPaymentsApiModule();
      }
      // checkBuilderRequirement throws an IllegalStateException naming NetworkComponent2 when
      // networkComponent was never provided.
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent2.class);
      return new CompanyPaymentsApiComponentImpl(companyPaymentsApiModule, networkComponent);
    }
  }

  private static final class CompanyPaymentsApiComponentImpl implements CompanyPaymentsApiComponent {
    private Provider<CompanyPaymentsRepository> paymentRepository$app_tahomotiveReleaseProvider;

    private Provider<CompanyPaymentsService> paymentService$app_tahomotiveReleaseProvider;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private final CompanyPaymentsApiComponentImpl companyPaymentsApiComponentImpl = this;

    private CompanyPaymentsApiComponentImpl(CompanyPaymentsApiModule companyPaymentsApiModule,
        NetworkComponent2 networkComponent) {
      initialize(companyPaymentsApiModule, networkComponent);
    }

    private void initialize(CompanyPaymentsApiModule companyPaymentsApiModule,
        NetworkComponent2 networkComponent) {
      // Each provider is created before the one that consumes it, in the order Retrofit, then
      // service, then repository, because create captures the provider passed to it.
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent);
      // DoubleCheck caches the first result, so the service is created at most once per component,
      // even when get() is called from several threads at the same time.
      this.paymentService$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory.create(companyPaymentsApiModule, provideCoroutineRetrofitProvider));
      this.paymentRepository$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory.create(companyPaymentsApiModule, paymentService$app_tahomotiveReleaseProvider));
    }

    @Override
    public CompanyPaymentsRepository getCompanyPaymentsRepository() {
      // The first call runs the whole chain, including reading Retrofit from the network
      // component; later calls return the cached repository.
      return paymentRepository$app_tahomotiveReleaseProvider.get();
    }

    // Supplies the coroutine Retrofit instance exposed by the network component.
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
