/*
 * Assembles the delete-account screen's dependencies with Dagger and injects them into a
 * DeleteAccountActivity. The factory takes a DeleteAccountApiComponent and the activity, rejects
 * nulls, and builds a component whose initialize wires providers in dependency order. The API
 * component's IDeleteAccountProvider feeds the view model factory, and that factory together with
 * the activity instance feeds the view model. The adapter and the item decoration manager come
 * straight from the module. inject then writes the three values into the activity's fields through
 * the static setters of DeleteAccountActivity_MembersInjector. Each binding backed by the module
 * is wrapped in DoubleCheck, so one component hands out one instance of each.
 */
package com.cyvavan.app.features.deleteaccount.dependency;

import com.cyvavan.app.core.list.decoration.ItemDecorationManager;
import com.cyvavan.app.features.deleteaccount.DeleteAccountActivity;
import com.cyvavan.app.features.deleteaccount.DeleteAccountActivity_MembersInjector;
import com.cyvavan.app.features.deleteaccount.DeleteAccountViewModel;
import com.cyvavan.app.features.deleteaccount.api.dependency.DeleteAccountApiComponent;
import com.cyvavan.app.features.deleteaccount.api.providers.IDeleteAccountProvider;
import com.cyvavan.app.features.deleteaccount.list.DeleteAccountAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeleteAccountComponent {
  private DaggerDeleteAccountComponent() {
  }

  public static DeleteAccountComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DeleteAccountComponent.Factory {
    @Override
    public DeleteAccountComponent create(DeleteAccountApiComponent deleteAccountApiComponent,
        DeleteAccountActivity deleteAccountActivity) {
      // Both arguments are required; a null throws NullPointerException before any provider is
      // built.
      Preconditions.checkNotNull(deleteAccountApiComponent);
      Preconditions.checkNotNull(deleteAccountActivity);
      return new DeleteAccountComponentImpl(new DeleteAccountModule(), deleteAccountApiComponent, deleteAccountActivity);
    }
  }

  private static final class DeleteAccountComponentImpl implements DeleteAccountComponent {
    private final DeleteAccountComponentImpl deleteAccountComponentImpl = this;

    private Provider<DeleteAccountActivity> activityProvider;

    private Provider<IDeleteAccountProvider> getProvider;

    private Provider<DeleteAccountViewModel.Factory> factory$app_tahomotiveReleaseProvider;

    private Provider<DeleteAccountViewModel> viewModel$app_tahomotiveReleaseProvider;

    private Provider<DeleteAccountAdapter> adapter$app_tahomotiveReleaseProvider;

    private Provider<ItemDecorationManager> itemDecorationManager$app_tahomotiveReleaseProvider;

    private DeleteAccountComponentImpl(DeleteAccountModule deleteAccountModuleParam,
        DeleteAccountApiComponent deleteAccountApiComponentParam,
        DeleteAccountActivity deleteAccountActivityParam) {

      initialize(deleteAccountModuleParam, deleteAccountApiComponentParam, deleteAccountActivityParam);
    }

    private void initialize(final DeleteAccountModule deleteAccountModuleParam,
        final DeleteAccountApiComponent deleteAccountApiComponentParam,
        final DeleteAccountActivity deleteAccountActivityParam) {
      // Wraps the activity passed to the factory, so this component's view model is built against
      // that one activity instance.
      this.activityProvider = InstanceFactory.create(deleteAccountActivityParam);
      // Delegates to the API component on every get() without caching. Caching happens in the
      // DoubleCheck around the view model factory that consumes this provider.
      this.getProvider = new GetProviderProvider(deleteAccountApiComponentParam);
      this.factory$app_tahomotiveReleaseProvider = DoubleCheck.provider(DeleteAccountModule_Factory$app_tahomotiveReleaseFactory.create(deleteAccountModuleParam, getProvider));
      // Must follow the two assignments above, since create captures the current field values;
      // moved earlier, it would receive null providers.
      this.viewModel$app_tahomotiveReleaseProvider = DoubleCheck.provider(DeleteAccountModule_ViewModel$app_tahomotiveReleaseFactory.create(deleteAccountModuleParam, activityProvider, factory$app_tahomotiveReleaseProvider));
      this.adapter$app_tahomotiveReleaseProvider = DoubleCheck.provider(DeleteAccountModule_Adapter$app_tahomotiveReleaseFactory.create(deleteAccountModuleParam));
      this.itemDecorationManager$app_tahomotiveReleaseProvider = DoubleCheck.provider(DeleteAccountModule_ItemDecorationManager$app_tahomotiveReleaseFactory.create(deleteAccountModuleParam));
    }

    @Override
    public void inject(DeleteAccountActivity deleteAccountActivity) {
      injectDeleteAccountActivity(deleteAccountActivity);
    }

    /**
     * Repeated inject calls on one component deliver the same three objects, because each of these
     * providers is memoized.
     */
    private DeleteAccountActivity injectDeleteAccountActivity(
        DeleteAccountActivity instance) {
      // Resolving the view model first triggers the view model factory and, through it, the API
      // component's provider.
      DeleteAccountActivity_MembersInjector.injectViewModel(instance, viewModel$app_tahomotiveReleaseProvider.get());
      DeleteAccountActivity_MembersInjector.injectAdapter(instance, adapter$app_tahomotiveReleaseProvider.get());
      DeleteAccountActivity_MembersInjector.injectItemDecorationManager(instance, itemDecorationManager$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    private static final class GetProviderProvider implements Provider<IDeleteAccountProvider> {
      private final DeleteAccountApiComponent deleteAccountApiComponent;

      GetProviderProvider(DeleteAccountApiComponent deleteAccountApiComponent) {
        this.deleteAccountApiComponent = deleteAccountApiComponent;
      }

      @Override
      public IDeleteAccountProvider get() {
        // Throws NullPointerException if the API component returns null.
        return Preconditions.checkNotNullFromComponent(deleteAccountApiComponent.getProvider());
      }
    }
  }
}
