/*
 * Wires the confirm-register screen. The factory checks its three inputs and builds the graph,
 * initialize links providers from the activity and preferences up to a cached view model, and
 * inject writes that view model into the activity. Data flows from three sources into a view-model
 * factory: the confirm API component's repository, the user preferences, and a hash derived from
 * the activity. That factory, together with the activity, then yields the view model. The hash,
 * the factory and the view model are each wrapped in DoubleCheck, so one component instance
 * produces a single view model.
 */
package com.cyvavan.app.features.register.confirm.dependency;

import app.preferences.UserPreferences;

import com.cyvavan.app.features.register.confirm.api.dependency.ConfirmApiComponent;
import com.cyvavan.app.features.register.confirm.api.repository.ConfirmRepository;
import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterActivity;
import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterActivity_MembersInjector;
import com.cyvavan.app.features.register.confirm.ui.ConfirmRegisterViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfirmRegisterComponent {
  private DaggerConfirmRegisterComponent() {
  }

  public static ConfirmRegisterComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ConfirmRegisterComponent.Factory {
    @Override
    public ConfirmRegisterComponent create(final ConfirmApiComponent confirmApiComponent,
        final ConfirmRegisterActivity activity, final UserPreferences userPreferences) {
      // All three inputs are checked up front, so a null one throws NullPointerException at
      // creation rather than on the first request.
      Preconditions.checkNotNull(confirmApiComponent);
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(userPreferences);
      return new ConfirmRegisterComponentImpl(new ConfirmRegisterModule(), confirmApiComponent, activity, userPreferences);
    }
  }

  private static final class ConfirmRegisterComponentImpl implements ConfirmRegisterComponent {
    private final ConfirmRegisterComponentImpl confirmRegisterComponentImpl = this;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<ConfirmRepository> getConfirmRepositoryProvider;

    private Provider<ConfirmRegisterActivity> registerActivityProvider;

    private Provider<String> hashProvider;

    private Provider<ConfirmRegisterViewModel.Factory> viewModelFactoryProvider;

    private Provider<ConfirmRegisterViewModel> viewModelProvider;

    private ConfirmRegisterComponentImpl(ConfirmRegisterModule confirmRegisterModule,
        ConfirmApiComponent confirmApiComponent, ConfirmRegisterActivity activity,
        UserPreferences userPreferences) {

      initialize(confirmRegisterModule, confirmApiComponent, activity, userPreferences);

    }

    private void initialize(final ConfirmRegisterModule confirmRegisterModule,
        final ConfirmApiComponent confirmApiComponent, final ConfirmRegisterActivity activity,
        final UserPreferences userPreferences) {
      // The preferences and the activity are wrapped as fixed-instance providers, so every request
      // returns exactly the objects passed to create.
      this.userPreferencesProvider = InstanceFactory.create(userPreferences);
      // Nothing is cached in this provider: each get asks the confirm API component for its
      // repository. Because the view-model factory is cached, that happens at most once through
      // this graph.
      this.getConfirmRepositoryProvider = new GetConfirmRepositoryProvider(confirmApiComponent);
      this.registerActivityProvider = InstanceFactory.create(activity);
      // Order matters: each factory is passed providers assigned earlier in this method. Moving
      // the hash or view-model factory line below its consumer would capture a null provider.
      this.hashProvider = DoubleCheck.provider(ConfirmRegisterModule_HashFactory.create(confirmRegisterModule, registerActivityProvider));
      this.viewModelFactoryProvider = DoubleCheck.provider(ConfirmRegisterModule_ViewModelFactoryFactory.create(confirmRegisterModule, userPreferencesProvider, getConfirmRepositoryProvider, hashProvider));
      this.viewModelProvider = DoubleCheck.provider(ConfirmRegisterModule_ViewModelFactory.create(confirmRegisterModule, registerActivityProvider, viewModelFactoryProvider));
    }

    @Override
    public ConfirmRegisterViewModel getViewModel() {
      // The first call resolves the whole chain: hash, then view-model factory, then view model.
      // Later calls return the cached view model.
      return viewModelProvider.get();
    }

    @Override
    public void inject(ConfirmRegisterActivity activity) {
      injectConfirmRegisterActivity(activity);
    }

    private ConfirmRegisterActivity injectConfirmRegisterActivity(
        ConfirmRegisterActivity instance) {
      // Reads the same cached provider as getViewModel, so the activity receives the very view
      // model instance that getViewModel returns.
      ConfirmRegisterActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }

    private static final class GetConfirmRepositoryProvider implements Provider<ConfirmRepository> {
      private final ConfirmApiComponent confirmApiComponent;

      GetConfirmRepositoryProvider(ConfirmApiComponent confirmApiComponent) {
        this.confirmApiComponent = confirmApiComponent;
      }

      @Override
      public ConfirmRepository get() {
        // A null repository from the confirm API component throws NullPointerException here.
        return Preconditions.checkNotNullFromComponent(confirmApiComponent.getConfirmRepository());
      }
    }
  }
}
