package com.cyvavan.app.features.payments.companypayments.api.dependency;

import di.NetworkComponent;
import app.preferences.UserPreferences;

import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsActivity;
import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsActivity_MembersInjector;
import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsViewModel;
import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository;
import com.cyvavan.app.features.payments.companypayments.api.services.CompanyPaymentsService;

import oa.A_2;

public final class DaggerCompanyPaymentsComponent {
  private DaggerCompanyPaymentsComponent() {
  }

  public static CompanyPaymentsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Every argument is checked before the component is built, and new module instances are created
   * for each component.
   */
  private static final class Factory implements CompanyPaymentsComponent.Factory {
    @Override
    public CompanyPaymentsComponent create(NetworkComponent networkComponent1,
        UserPreferences userPreferencesParam, CompanyPaymentsActivity activityParam) {
      o7.d_2.b(networkComponent1);
      o7.d_2.b(userPreferencesParam);
      o7.d_2.b(activityParam);
      return new CompanyPaymentsComponentImpl(new CompanyPaymentsModule(), new CompanyPaymentsApiModule(),
          networkComponent1, userPreferencesParam, activityParam);
    }
  }

  /**
   * Holds the providers for one activity's graph, because the activity is bound into it.
   */
  private static final class CompanyPaymentsComponentImpl implements CompanyPaymentsComponent {
    private R7.a_2<CompanyPaymentsActivity> activityProvider;

    private R7.a_2<CompanyPaymentsViewModel.Factory> companyPaymentsViewModelFactoryProvider;

    private R7.a_2<CompanyPaymentsRepository> paymentRepository$app_tahomotiveReleaseProvider;

    private R7.a_2<CompanyPaymentsService> paymentService$app_tahomotiveReleaseProvider;

    private R7.a_2<A_2> provideCoroutineRetrofitProvider;

    private R7.a_2<UserPreferences> userPreferencesProvider;

    private R7.a_2<CompanyPaymentsViewModel> viewModel$app_tahomotiveReleaseProvider;

    private final CompanyPaymentsComponentImpl companyPaymentsComponentImpl = this;

    private CompanyPaymentsComponentImpl(CompanyPaymentsModule companyPaymentsModule,
        CompanyPaymentsApiModule companyPaymentsApiModule, NetworkComponent networkComponent1,
        UserPreferences userPreferencesParam, CompanyPaymentsActivity activityParam) {
      initialize(companyPaymentsModule, companyPaymentsApiModule, networkComponent1, userPreferencesParam, activityParam);
    }

    /**
     * Assignment order follows the dependencies: retrofit, then service, repository, preferences,
     * view model factory and view model. Each create call reads the field as it stands at that
     * moment, so moving a line above the fields it uses would pass null.
     */
    private void initialize(CompanyPaymentsModule companyPaymentsModule,
        CompanyPaymentsApiModule companyPaymentsApiModule, NetworkComponent networkComponent1,
        UserPreferences userPreferencesParam, CompanyPaymentsActivity activityParam) {
      // The activity is fixed at creation, so this component must not be reused for another
      // activity instance.
      this.activityProvider = o7.c_2.a(activityParam);
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent1);
      this.paymentService$app_tahomotiveReleaseProvider = o7.a_2.a(CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory.create(companyPaymentsApiModule, provideCoroutineRetrofitProvider));
      this.paymentRepository$app_tahomotiveReleaseProvider = o7.a_2.a(CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory.create(companyPaymentsApiModule, paymentService$app_tahomotiveReleaseProvider));
      this.userPreferencesProvider = o7.c_2.a(userPreferencesParam);
      this.companyPaymentsViewModelFactoryProvider = o7.a_2.a(CompanyPaymentsModule_CompanyPaymentsViewModelFactoryFactory.create(companyPaymentsModule, paymentRepository$app_tahomotiveReleaseProvider, userPreferencesProvider));
      this.viewModel$app_tahomotiveReleaseProvider = o7.a_2.a(CompanyPaymentsModule_ViewModel$app_tahomotiveReleaseFactory.create(companyPaymentsModule, activityProvider, companyPaymentsViewModelFactoryProvider));
    }

    @Override
    public void inject(CompanyPaymentsActivity activity) {
      injectCompanyPaymentsActivity(activity);
    }

    /**
     * Only the viewModel field is injected. Each inject call reads the view model provider again.
     */
    private CompanyPaymentsActivity injectCompanyPaymentsActivity(CompanyPaymentsActivity instance) {
      CompanyPaymentsActivity_MembersInjector.injectViewModel(instance, viewModel$app_tahomotiveReleaseProvider.get());
      return instance;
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
