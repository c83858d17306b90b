/*
 * Builds the change-password screen component from a ChangePasswordApiComponent and the activity,
 * then fills the activity's view model, adapter and item decoration manager fields through inject.
 * The IChangePasswordProvider is pulled from the API component and feeds the view model factory,
 * which, together with the activity, yields the view model. The adapter and the decoration manager
 * come straight from the module. Each of these four module outputs is wrapped in DoubleCheck, so
 * one component instance creates each at most once and then reuses it.
 */
package com.cyvavan.app.features.changepassword.dependency;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.changepassword.ChangePasswordActivity;
import com.cyvavan.app.features.changepassword.ChangePasswordActivity_MembersInjector;
import com.cyvavan.app.features.changepassword.ChangePasswordViewModel;
import com.cyvavan.app.features.changepassword.api.dependency.ChangePasswordApiComponent;
import com.cyvavan.app.features.changepassword.api.provider.IChangePasswordProvider;
import com.cyvavan.app.features.changepassword.list.ChangePasswordAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerChangePasswordComponent {
  private DaggerChangePasswordComponent() {
  }

  public static ChangePasswordComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChangePasswordComponent.Factory {
    @Override
    public ChangePasswordComponent create(ChangePasswordApiComponent changePasswordApiComponent,
        ChangePasswordActivity activity) {
      // Null arguments fail here, at creation, rather than at the first injection.
      Preconditions.checkNotNull(changePasswordApiComponent);
      Preconditions.checkNotNull(activity);
      return new ChangePasswordComponentImpl(new ChangePasswordModule(), changePasswordApiComponent, activity);
    }
  }

  private static final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private final ChangePasswordComponentImpl changePasswordComponentImpl = this;

    private Provider<IChangePasswordProvider> getChangePasswordProcessProvider;

    private Provider<ChangePasswordViewModel.Factory> factory$app_tahomotiveReleaseProvider;

    private Provider<ChangePasswordActivity> activityProvider;

    private Provider<ChangePasswordViewModel> viewModel$app_tahomotiveReleaseProvider;

    private Provider<ChangePasswordAdapter> adapter$app_tahomotiveReleaseProvider;

    private Provider<ItemDecorationManager> itemDecorationManager$app_tahomotiveReleaseProvider;

    private ChangePasswordComponentImpl(ChangePasswordModule changePasswordModuleParam,
        ChangePasswordApiComponent changePasswordApiComponent, ChangePasswordActivity activityParam) {

      initialize(changePasswordModuleParam, changePasswordApiComponent, activityParam);

    }

    private void initialize(final ChangePasswordModule changePasswordModuleParam,
        final ChangePasswordApiComponent changePasswordApiComponent,
        final ChangePasswordActivity activityParam) {
      // Order matters: each factory below receives a provider field assigned above it, and a field
      // read before its assignment would pass null into the factory.
      this.getChangePasswordProcessProvider = new GetChangePasswordProcessProvider(changePasswordApiComponent);
      this.factory$app_tahomotiveReleaseProvider = DoubleCheck.provider(ChangePasswordModule_Factory$app_tahomotiveReleaseFactory.create(changePasswordModuleParam, getChangePasswordProcessProvider));
      // The activity passed to create is handed back unchanged whenever the view model factory
      // asks for it.
      this.activityProvider = InstanceFactory.create(activityParam);
      // Example: the first view model get() calls the module's factory method once, then the view
      // model method with that factory and the activity; a second get() returns the stored view
      // model without calling either.
      this.viewModel$app_tahomotiveReleaseProvider = DoubleCheck.provider(ChangePasswordModule_ViewModel$app_tahomotiveReleaseFactory.create(changePasswordModuleParam, factory$app_tahomotiveReleaseProvider, activityProvider));
      this.adapter$app_tahomotiveReleaseProvider = DoubleCheck.provider(ChangePasswordModule_Adapter$app_tahomotiveReleaseFactory.create(changePasswordModuleParam));
      this.itemDecorationManager$app_tahomotiveReleaseProvider = DoubleCheck.provider(ChangePasswordModule_ItemDecorationManager$app_tahomotiveReleaseFactory.create(changePasswordModuleParam));
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      // Injection runs in the order view model, adapter, decoration manager, the same as
      // ChangePasswordActivity_MembersInjector.injectMembers; the view model request is the one
      // that may reach into the API component.
      ChangePasswordActivity_MembersInjector.injectViewModel(instance, viewModel$app_tahomotiveReleaseProvider.get());
      ChangePasswordActivity_MembersInjector.injectAdapter(instance, adapter$app_tahomotiveReleaseProvider.get());
      ChangePasswordActivity_MembersInjector.injectItemDecorationManager(instance, itemDecorationManager$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      // Calling inject twice on one component sets the same cached objects again, since all three
      // providers are wrapped in DoubleCheck.
      injectChangePasswordActivity(activity);
    }

    private static final class GetChangePasswordProcessProvider implements Provider<IChangePasswordProvider> {
      private final ChangePasswordApiComponent changePasswordApiComponent;

      GetChangePasswordProcessProvider(ChangePasswordApiComponent changePasswordApiComponent) {
        this.changePasswordApiComponent = changePasswordApiComponent;
      }

      @Override
      public IChangePasswordProvider get() {
        // Each get() asks the API component again, so caching rests on that component and on the
        // DoubleCheck around the view model factory here.
        return Preconditions.checkNotNullFromComponent(changePasswordApiComponent.getChangePasswordProcess());
      }
    }
  }
}
