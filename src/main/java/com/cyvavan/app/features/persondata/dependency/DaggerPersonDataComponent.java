/*
 * Assembles a PersonDataComponent for one PersonDataActivity and uses it to inject that activity
 * and its form fragment. The factory requires an API component, UserPreferences and the activity,
 * and it always supplies a fresh PersonDataModule. Initialization wires the providers in three
 * steps. Preferences feed the PaymentsRouter. Preferences plus the repository from the API
 * component feed the view-model factory. The activity plus that factory produce the
 * PersonDataViewModel. The router, view-model factory and view model are wrapped in DoubleCheck,
 * so each component hands the same instance to every getter and inject call.
 */
package com.cyvavan.app.features.persondata.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.payments.PaymentsRouter;
import com.cyvavan.app.features.persondata.PersonDataActivity;
import com.cyvavan.app.features.persondata.PersonDataActivity_MembersInjector;
import com.cyvavan.app.features.persondata.PersonDataFormFragment;
import com.cyvavan.app.features.persondata.PersonDataFormFragment_MembersInjector;
import com.cyvavan.app.features.persondata.PersonDataViewModel;
import com.cyvavan.app.features.persondata.api.dependency.PersonApiComponent;
import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonDataComponent {
  private DaggerPersonDataComponent() {
  }

  public static PersonDataComponent.Factory factory() {
    return new Factory();
  }

  private static final class PersonDataComponentImpl implements PersonDataComponent {
    private final PersonDataComponentImpl personDataComponentImpl = this;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<PaymentsRouter> paymentsRoutes$app_tahomotiveReleaseProvider;

    private Provider<PersonDataActivity> personDataActivityProvider;

    private Provider<PersonDataRepository> getPersonDataRepositoryProvider;

    private Provider<PersonDataViewModel.Factory> personDataViewModelFactory$app_tahomotiveReleaseProvider;

    private Provider<PersonDataViewModel> personDataViewModel$app_tahomotiveReleaseProvider;

    private PersonDataComponentImpl(PersonDataModule personDataModuleParam,
        PersonApiComponent personApiComponentParam, UserPreferences userPreferencesParam,
        PersonDataActivity personDataActivityParam) {

      initialize(personDataModuleParam, personApiComponentParam, userPreferencesParam, personDataActivityParam);
    }

    private void initialize(final PersonDataModule personDataModuleParam,
        final PersonApiComponent personApiComponentParam, final UserPreferences userPreferencesParam,
        final PersonDataActivity personDataActivityParam) {
      // InstanceFactory returns the exact object it was given on every get, so preferences and the
      // activity need no caching wrapper.
      this.userPreferencesProvider = InstanceFactory.create(userPreferencesParam);
      this.paymentsRoutes$app_tahomotiveReleaseProvider = DoubleCheck.provider(PersonDataModule_PaymentsRoutes$app_tahomotiveReleaseFactory.create(personDataModuleParam, userPreferencesProvider));
      this.personDataActivityProvider = InstanceFactory.create(personDataActivityParam);
      // This asks the API component for the repository on every get. In practice it runs once per
      // component, because the view-model factory using it is cached.
      this.getPersonDataRepositoryProvider = new GetPersonDataRepositoryProvider(personApiComponentParam);
      // Providers are created in dependency order. A factory built before its input provider was
      // assigned would capture null and fail on its first get.
      this.personDataViewModelFactory$app_tahomotiveReleaseProvider = DoubleCheck.provider(PersonDataModule_PersonDataViewModelFactory$app_tahomotiveReleaseFactory.create(personDataModuleParam, getPersonDataRepositoryProvider, userPreferencesProvider));
      // The view model is built once per component, so the activity injection and
      // getPersonDataViewModel share one object.
      this.personDataViewModel$app_tahomotiveReleaseProvider = DoubleCheck.provider(PersonDataModule_PersonDataViewModel$app_tahomotiveReleaseFactory.create(personDataModuleParam, personDataActivityProvider, personDataViewModelFactory$app_tahomotiveReleaseProvider));
    }

    @Override
    public PaymentsRouter getPaymentsRouter() {
      // This returns the same router that is injected into the form fragment.
      return paymentsRoutes$app_tahomotiveReleaseProvider.get();
    }

    @Override
    public PersonDataViewModel getPersonDataViewModel() {
      return personDataViewModel$app_tahomotiveReleaseProvider.get();
    }

    @Override
    public void inject(PersonDataActivity personDataActivity) {
      injectPersonDataActivity(personDataActivity);
    }

    /**
     * The instance is returned only for chaining, and inject ignores the result.
     */
    private PersonDataActivity injectPersonDataActivity(PersonDataActivity instance) {
      PersonDataActivity_MembersInjector.injectViewModel(instance, personDataViewModel$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    @Override
    public void inject(PersonDataFormFragment personDataFragment) {
      injectPersonDataFormFragment(personDataFragment);
    }

    private PersonDataFormFragment injectPersonDataFormFragment(PersonDataFormFragment instance) {
      // The fragment receives the cached router, not a new one per injection.
      PersonDataFormFragment_MembersInjector.injectPaymentsRouter(instance, paymentsRoutes$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    private static final class GetPersonDataRepositoryProvider implements Provider<PersonDataRepository> {
      private final PersonApiComponent personApiComponent;

      GetPersonDataRepositoryProvider(PersonApiComponent personApiComponent) {
        this.personApiComponent = personApiComponent;
      }

      @Override
      public PersonDataRepository get() {
        // Throws if the API component returns null, so a null repository never reaches the
        // view-model factory.
        return Preconditions.checkNotNullFromComponent(personApiComponent.getPersonDataRepository());
      }
    }
  }

  private static final class Factory implements PersonDataComponent.Factory {
    @Override
    public PersonDataComponent create(PersonApiComponent personApiComponent,
        UserPreferences userPreferences, PersonDataActivity personDataActivity) {
      // All three inputs are checked up front, so a null argument fails at creation rather than at
      // the first get on a provider.
      Preconditions.checkNotNull(personApiComponent);
      Preconditions.checkNotNull(userPreferences);
      Preconditions.checkNotNull(personDataActivity);
      return new PersonDataComponentImpl(new PersonDataModule(), personApiComponent, userPreferences, personDataActivity);
    }
  }
}
