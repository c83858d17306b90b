/*
 * Builds the per-activity component that gives a CompanyPaymentsActivity its view model. The
 * Factory checks its three arguments for null and creates fresh module instances. initialize()
 * then wires providers from Retrofit through service, repository and view model factory up to the
 * view model, with the activity and the preferences wrapped as fixed instances. inject() resolves
 * the view model and writes it into the activity. Every derived binding is cached with
 * DoubleCheck, so one component yields one instance of each.
 */
package com.cyvavan.app.features.payments.companypayments.api.dependency;

import app.di.NetworkComponent2;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.preferences.UserPreferences;

import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsActivity;
import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsActivity_MembersInjector;
import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsViewModel;
import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository;
import com.cyvavan.app.features.payments.companypayments.api.services.CompanyPaymentsService;


public final class DaggerCompanyPaymentsComponent {
  private DaggerCompanyPaymentsComponent() {
  }

  public static CompanyPaymentsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CompanyPaymentsComponent.Factory {
    @Override
    public CompanyPaymentsComponent create(NetworkComponent2 networkComponent1,
        UserPreferences userPreferencesParam, CompanyPaymentsActivity activityParam) {
      // Each argument is null-checked up front, so a missing dependency fails with a
      // NullPointerException here rather than during injection.
      Preconditions.checkNotNull(networkComponent1);
      Preconditions.checkNotNull(userPreferencesParam);
      Preconditions.checkNotNull(activityParam);
      // New module instances are made on every create call, so the cached service, repository and
      // view model belong to this component alone.
      return new CompanyPaymentsComponentImpl(new CompanyPaymentsModule(), new CompanyPaymentsApiModule(),
          networkComponent1, userPreferencesParam, activityParam);
    }
  }

  private static final class CompanyPaymentsComponentImpl implements CompanyPaymentsComponent {
    private Provider<CompanyPaymentsActivity> activityProvider;

    private Provider<CompanyPaymentsViewModel.Factory> companyPaymentsViewModelFactoryProvider;

    private Provider<CompanyPaymentsRepository> paymentRepository$app_tahomotiveReleaseProvider;

    private Provider<CompanyPaymentsService> paymentService$app_tahomotiveReleaseProvider;

    private Provider<Retrofit> provideCoroutineRetrofitProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<CompanyPaymentsViewModel> viewModel$app_tahomotiveReleaseProvider;

    private final CompanyPaymentsComponentImpl companyPaymentsComponentImpl = this;

    private CompanyPaymentsComponentImpl(CompanyPaymentsModule companyPaymentsModule,
        CompanyPaymentsApiModule companyPaymentsApiModule, NetworkComponent2 networkComponent1,
        UserPreferences userPreferencesParam, CompanyPaymentsActivity activityParam) {
      initialize(companyPaymentsModule, companyPaymentsApiModule, networkComponent1, userPreferencesParam, activityParam);
    }

    private void initialize(CompanyPaymentsModule companyPaymentsModule,
        CompanyPaymentsApiModule companyPaymentsApiModule, NetworkComponent2 networkComponent1,
        UserPreferences userPreferencesParam, CompanyPaymentsActivity activityParam) {
      // InstanceFactory returns the same activity on every get(); because the value already
      // exists, it needs no DoubleCheck caching.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.provideCoroutineRetrofitProvider = new ProvideCoroutineRetrofitProvider(networkComponent1);
      // The service and repository are wired the same way as in DaggerCompanyPaymentsApiComponent,
      // but as this component's own cached copies.
      this.paymentService$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyPaymentsApiModule_PaymentService$app_tahomotiveReleaseFactory.create(companyPaymentsApiModule, provideCoroutineRetrofitProvider));
      this.paymentRepository$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyPaymentsApiModule_PaymentRepository$app_tahomotiveReleaseFactory.create(companyPaymentsApiModule, paymentService$app_tahomotiveReleaseProvider));
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      // This line must come after the repository and preferences providers are set, since create
      // captures them. If it ran earlier, a null provider would be stored and would fail later at
      // get().
      this.companyPaymentsViewModelFactoryProvider = DoubleCheck.provider(CompanyPaymentsModule_CompanyPaymentsViewModelFactoryFactory.create(companyPaymentsModule, paymentRepository$app_tahomotiveReleaseProvider, userPreferencesProvider));
      // Cached so that repeated inject calls on this component hand the same view model to the
      // activity.
      this.viewModel$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyPaymentsModule_ViewModel$app_tahomotiveReleaseFactory.create(companyPaymentsModule, activityProvider, companyPaymentsViewModelFactoryProvider));
    }

    @Override
    public void inject(CompanyPaymentsActivity activity) {
      injectCompanyPaymentsActivity(activity);
    }

    private CompanyPaymentsActivity injectCompanyPaymentsActivity(CompanyPaymentsActivity instance) {
      // Resolving the view model here first runs the provider chain, so Retrofit, the service, the
      // repository and the factory are built lazily on the first inject.
      CompanyPaymentsActivity_MembersInjector.injectViewModel(instance, viewModel$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    // Supplies the coroutine Retrofit instance exposed by the network component.
    private static final class ProvideCoroutineRetrofitProvider implements Provider<Retrofit> {
      private final NetworkComponent2 networkComponent;

      ProvideCoroutineRetrofitProvider(NetworkComponent2 networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public Retrofit get() {
        // Called on every get(), but after the cached service provider succeeds, this component
        // does not ask for Retrofit again.
        return Preconditions.checkNotNullFromComponent(networkComponent.serviceApi());
      }
    }
  }
}
