package com.cyvavan.app.features.payments.companypayments.api.dependency;

import di.NetworkComponent;

import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository;
import com.cyvavan.app.features.payments.companypayments.api.services.CompanyPaymentsService;

import oa.A_2;

/**
 * Entry point for building the API component. It cannot be instantiated.
 */
public final class DaggerCompanyPaymentsApiComponent {
  private DaggerCompanyPaymentsApiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CompanyPaymentsApiModule companyPaymentsApiModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder companyPaymentsApiModule(CompanyPaymentsApiModule companyPaymentsApiModule) {
      this.companyPaymentsApiModule = o7.d_2.b(companyPaymentsApiModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = o7.d_2.b(networkComponent);
      return this;
    }

    /**
     * The API module is optional and defaults to a new instance. The network component is required
     * and is checked here rather than in its setter.
     */
    public CompanyPaymentsApiComponent build() {
      if (companyPaymentsApiModule == null) {
        this.companyPaymentsApiModule = new CompanyPaymentsApiModule();
      }
      // Fails at build time if networkComponent was never set, instead of failing later on first
      // use.
      o7.d_2.a(networkComponent, NetworkComponent.class);
      return new CompanyPaymentsApiComponentImpl(companyPaymentsApiModule, networkComponent);
    }
  }

  private static final class CompanyPaymentsApiComponentImpl implements CompanyPaymentsApiComponent {
    private R7.a_2<CompanyPaymentsRepository> paymentRepository$app_tahomotiveReleaseProvider;

    private R7.a_2<CompanyPaymentsService> paymentService$app_tahomotiveReleaseProvider;

    private R7.a_2<A_2> provideCoroutineRetrofitProvider;

    private final CompanyPaymentsApiComponentImpl companyPaymentsApiComponentImpl = this;

    private CompanyPaymentsApiComponentImpl(CompanyPaymentsApiModule companyPaymentsApiModule,
        NetworkComponent networkComponent) {
      initialize(companyPaymentsApiModule, networkComponent);
    }

    /**
     * Order matters because each create call captures the current field value. If the retrofit
     * provider were assigned after the service, the service factory would capture null.
     */
    private void initialize(CompanyPaymentsApiModule companyPaymentsApiModule,
        NetworkComponent networkComponent) {
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent);
      this.paymentService$app_tahomotiveReleaseProvider = o7.a_2.a(CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory.create(companyPaymentsApiModule, provideCoroutineRetrofitProvider));
      this.paymentRepository$app_tahomotiveReleaseProvider = o7.a_2.a(CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory.create(companyPaymentsApiModule, paymentService$app_tahomotiveReleaseProvider));
    }

    @Override
    public CompanyPaymentsRepository getCompanyPaymentsRepository() {
      // Each call goes through the wrapped provider, so repeated calls use the same provider
      // chain.
      return paymentRepository$app_tahomotiveReleaseProvider.get();
    }

    // Supplies the coroutine Retrofit instance exposed by the network component.
    private static final class ProvideCoroutineRetrofitProvider implements R7.a_2<A_2> {
      private final NetworkComponent networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public A_2 get() {
        return o7.d_2.d(networkComponent.serviceApi());
      }
    }
  }
}
