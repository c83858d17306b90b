/*
 * Assembles the per-activity component from an API component, the activity, a countries list and a
 * languages array. The factory null-checks all four inputs and passes them, with a new
 * CompanyDetailsModule, to the implementation. Its initialize method links them into providers:
 * the API component feeds an ICompanyDetailsProvider, and the languages array plus the activity
 * become a cached pair list. Those, with the countries, feed a cached view-model Factory.
 * inject(activity) then fills the activity's view model, adapter and decoration manager fields.
 * The adapter, decoration manager and Factory are cached per component, but the view model is
 * requested from the module on every injection.
 */
package com.cyvavan.app.features.companydetails.dependency;

import kotlin.Pair;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.companydetails.CompanyDetailsActivity;
import com.cyvavan.app.features.companydetails.CompanyDetailsActivity_MembersInjector;
import com.cyvavan.app.features.companydetails.CompanyDetailsViewModel;
import com.cyvavan.app.features.companydetails.api.dependecy.CompanyDetailsApiComponent;
import com.cyvavan.app.features.companydetails.api.providers.ICompanyDetailsProvider;
import com.cyvavan.app.features.companydetails.list.CompanyDetailsAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCompanyDetailsComponent {
  private DaggerCompanyDetailsComponent() {
  }

  public static CompanyDetailsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CompanyDetailsComponent.Factory {
    @Override
    public CompanyDetailsComponent create(CompanyDetailsApiComponent component,
        CompanyDetailsActivity activityParam, List<Pair<String, String>> countriesParam,
        String[] languagesParam) {
      // All four inputs must be non-null; a null fails here with NullPointerException before
      // anything is built.
      Preconditions.checkNotNull(component);
      Preconditions.checkNotNull(activityParam);
      Preconditions.checkNotNull(countriesParam);
      Preconditions.checkNotNull(languagesParam);
      return new CompanyDetailsComponentImpl(new CompanyDetailsModule(), component, activityParam, countriesParam, languagesParam);
    }
  }

  private static final class CompanyDetailsComponentImpl implements CompanyDetailsComponent {
    /**
     * The module is kept, together with the activity, because companyDetailsViewModel needs both
     * after initialize has run.
     */
    private final CompanyDetailsModule companyDetailsModule;

    private final CompanyDetailsActivity activity;

    private final CompanyDetailsComponentImpl companyDetailsComponentImpl = this;

    private Provider<String[]> languagesProvider;

    private Provider<CompanyDetailsActivity> activityProvider;

    private Provider<List<Pair<String, String>>> languages$app_tahomotiveReleaseProvider;

    private Provider<ICompanyDetailsProvider> getCompanyDetailsProvider;

    private Provider<List<Pair<String, String>>> countriesProvider;

    private Provider<CompanyDetailsViewModel.Factory> factory$app_tahomotiveReleaseProvider;

    private Provider<CompanyDetailsAdapter> adapter$app_tahomotiveReleaseProvider;

    private Provider<ItemDecorationManager> itemDecorationManager$app_tahomotiveReleaseProvider;

    private CompanyDetailsComponentImpl(CompanyDetailsModule companyDetailsModule,
        CompanyDetailsApiComponent companyDetailsApiComponent,
        CompanyDetailsActivity activityParam, List<Pair<String, String>> countriesParam,
        String[] languagesParam) {
      this.companyDetailsModule = companyDetailsModule;
      this.activity = activityParam;

      initialize(companyDetailsModule, companyDetailsApiComponent, activityParam, countriesParam, languagesParam);
    }

    private void initialize(final CompanyDetailsModule companyDetailsModule,
        final CompanyDetailsApiComponent companyDetailsApiComponent,
        final CompanyDetailsActivity activityParam, final List<Pair<String, String>> countriesParam,
        final String[] languagesParam) {
      // Not cached here: each get() asks the API component again, and any sharing comes from that
      // component.
      getCompanyDetailsProvider = new GetCompanyDetailsProviderProvider(companyDetailsApiComponent);
      this.countriesProvider = InstanceFactory.create(countriesParam);
      this.languagesProvider = InstanceFactory.create(languagesParam);
      this.activityProvider = InstanceFactory.create(activityParam);
      // Must come after the languages and activity providers it reads. DoubleCheck converts the
      // array only once per component.
      this.languages$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyDetailsModule_Languages$app_tahomotiveReleaseFactory.create(companyDetailsModule, languagesProvider, activityProvider));
      // Depends on the providers created just above, so this order is required. The one Factory
      // built is reused for every view model request.
      this.factory$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyDetailsModule_Factory$app_tahomotiveReleaseFactory.create(companyDetailsModule, getCompanyDetailsProvider, countriesProvider, languages$app_tahomotiveReleaseProvider));
      // The adapter and the decoration manager need only the module. Each is built on the first
      // injection and shared after that.
      this.adapter$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyDetailsModule_Adapter$app_tahomotiveReleaseFactory.create(companyDetailsModule));
      this.itemDecorationManager$app_tahomotiveReleaseProvider = DoubleCheck.provider(CompanyDetailsModule_ItemDecorationManager$app_tahomotiveReleaseFactory.create(companyDetailsModule));
    }

    @Override
    public void inject(CompanyDetailsActivity activity) {
      // Fields go into the activity passed here. The view model is still built with the activity
      // given at creation, so the two may differ.
      injectCompanyDetailsActivity(activity);
    }

    /**
     * Uses the stored activity, not the injected instance, and is not cached. A second inject call
     * asks the module for a new view model with the same Factory.
     */
    private CompanyDetailsViewModel companyDetailsViewModel() {
      return CompanyDetailsModule_ViewModel$app_tahomotiveReleaseFactory.viewModel$app_tahomotiveRelease(companyDetailsModule, activity, factory$app_tahomotiveReleaseProvider.get());
    }

    /**
     * Sets the fields in the order view model, adapter, decoration manager. Building the view
     * model first triggers the chain of Factory, language list and API provider.
     */
    private CompanyDetailsActivity injectCompanyDetailsActivity(CompanyDetailsActivity instance) {
      CompanyDetailsActivity_MembersInjector.injectViewModel(instance, companyDetailsViewModel());
      CompanyDetailsActivity_MembersInjector.injectAdapter(instance, adapter$app_tahomotiveReleaseProvider.get());
      CompanyDetailsActivity_MembersInjector.injectItemDecorationManager(instance, itemDecorationManager$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    /**
     * Bridges the API component to a Provider; if getCompanyDetailsProvider returns null, get()
     * throws NullPointerException.
     */
    private static final class GetCompanyDetailsProviderProvider implements Provider<ICompanyDetailsProvider> {
      private final CompanyDetailsApiComponent companyDetailsApiComponent;

      GetCompanyDetailsProviderProvider(CompanyDetailsApiComponent companyDetailsApiComponent) {
        this.companyDetailsApiComponent = companyDetailsApiComponent;
      }

      @Override
      public ICompanyDetailsProvider get() {
        return Preconditions.checkNotNullFromComponent(companyDetailsApiComponent.getCompanyDetailsProvider());
      }
    }
  }
}
