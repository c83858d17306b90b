/*
 * Builds the register feature's Dagger component. The public factory checks its two arguments and
 * creates a component whose providers chain from the repository exposed by RegisterApiComponent,
 * through a cached RegisterViewModel.Factory, to a cached RegisterViewModel built with the given
 * activity. getViewModel and inject both read the same memoized view-model provider, so within one
 * component they see the same instance. Providers are wired once in initialize, and nothing is
 * built until the first get.
 */
package com.cyvavan.app.features.register.dependency;

import com.cyvavan.app.features.register.api.dependency.RegisterApiComponent;
import com.cyvavan.app.features.register.api.repository.RegisterRepository;
import com.cyvavan.app.features.register.ui.RegisterActivity;
import com.cyvavan.app.features.register.ui.RegisterActivity_MembersInjector;
import com.cyvavan.app.features.register.ui.RegisterViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent {
  private DaggerRegisterComponent() {
  }

  public static RegisterComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RegisterComponent.Factory {
    @Override
    public RegisterComponent create(RegisterApiComponent registerApiComponent,
        RegisterActivity activity) {
      // Either null argument throws NullPointerException here, before any provider is wired.
      Preconditions.checkNotNull(registerApiComponent);
      Preconditions.checkNotNull(activity);
      return new RegisterComponentImpl(new RegisterModule(), registerApiComponent, activity);
    }
  }

  private static final class RegisterComponentImpl implements RegisterComponent {
    private final RegisterComponentImpl registerComponentImpl = this;

    private Provider<RegisterRepository> getRegisterRepositoryProvider;

    private Provider<RegisterActivity> registerActivityProvider;

    private Provider<RegisterViewModel.Factory> viewModelFactoryProvider;

    private Provider<RegisterViewModel> viewModelProvider;

    private RegisterComponentImpl(RegisterModule registerModule,
        RegisterApiComponent registerApiComponent, RegisterActivity activity) {

      initialize(registerModule, registerApiComponent, activity);
    }

    private void initialize(final RegisterModule registerModule,
        final RegisterApiComponent registerApiComponent, RegisterActivity activity) {
      this.getRegisterRepositoryProvider = new GetRegisterRepositoryProvider(registerApiComponent);
      this.registerActivityProvider = InstanceFactory.create(activity);
      // Must run after the repository provider is assigned, because the factory captures that
      // reference now. DoubleCheck keeps the first built RegisterViewModel.Factory, so later gets
      // reuse it instead of asking for the repository again.
      this.viewModelFactoryProvider = DoubleCheck.provider(RegisterModule_ViewModelFactoryFactory.create(registerModule, getRegisterRepositoryProvider));
      // Depends on both providers above. The view model is built from the activity passed to
      // create, even if inject is later called with a different activity.
      this.viewModelProvider = DoubleCheck.provider(RegisterModule_ViewModelFactory.create(registerModule, registerActivityProvider, viewModelFactoryProvider));
    }

    @Override
    public RegisterViewModel getViewModel() {
      return viewModelProvider.get();
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }

    private static final class GetRegisterRepositoryProvider implements Provider<RegisterRepository> {
      private final RegisterApiComponent registerApiComponent;

      GetRegisterRepositoryProvider(RegisterApiComponent registerApiComponent) {
        this.registerApiComponent = registerApiComponent;
      }

      @Override
      public RegisterRepository get() {
        // This provider keeps nothing itself. Each get asks the API component again and throws
        // NullPointerException if it returns null, and the memoized factory provider above is its
        // only user here.
        return Preconditions.checkNotNullFromComponent(registerApiComponent.getRegisterRepository());
      }
    }
  }
}
