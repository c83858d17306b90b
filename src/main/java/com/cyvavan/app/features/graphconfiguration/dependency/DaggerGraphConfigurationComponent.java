/*
 * Builds the per-activity graph configuration component, which fills a
 * GraphConfigurationActivity's viewModel and adapter fields. create null-checks the API component
 * and the activity, then builds the implementation with a new GraphConfigurationModule. initialize
 * chains the providers: the IGraphConfigurationProvider from the API component feeds the view
 * model factory, and that factory together with the activity feeds the view model. The adapter
 * comes from the module alone. inject sets both fields through the static setters of
 * GraphConfigurationActivity_MembersInjector.
 */
package com.cyvavan.app.features.graphconfiguration.dependency;

import com.cyvavan.app.features.graphconfiguration.GraphConfigurationActivity;
import com.cyvavan.app.features.graphconfiguration.GraphConfigurationActivity_MembersInjector;
import com.cyvavan.app.features.graphconfiguration.GraphConfigurationViewModel;
import com.cyvavan.app.features.graphconfiguration.api.dependency.GraphConfigurationApiComponent;
import com.cyvavan.app.features.graphconfiguration.api.providers.IGraphConfigurationProvider;
import com.cyvavan.app.features.graphconfiguration.list.GraphConfigurationAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGraphConfigurationComponent {
  private DaggerGraphConfigurationComponent() {
  }

  public static GraphConfigurationComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements GraphConfigurationComponent.Factory {
    @Override
    public GraphConfigurationComponent create(
        GraphConfigurationApiComponent graphConfigurationApiComponent,
        GraphConfigurationActivity activity) {
      Preconditions.checkNotNull(graphConfigurationApiComponent);
      // Both arguments are required; a null throws a NullPointerException before any provider is
      // built.
      Preconditions.checkNotNull(activity);
      return new GraphConfigurationComponentImpl(new GraphConfigurationModule(), graphConfigurationApiComponent, activity);
    }
  }

  private static final class GraphConfigurationComponentImpl implements GraphConfigurationComponent {
    private final GraphConfigurationComponentImpl graphConfigurationComponentImpl = this;

    private Provider<IGraphConfigurationProvider> getProvider;

    private Provider<GraphConfigurationActivity> activityProvider;

    private Provider<GraphConfigurationViewModel.Factory> factory$app_tahomotiveReleaseProvider;

    private Provider<GraphConfigurationViewModel> viewModel$app_tahomotiveReleaseProvider;

    private Provider<GraphConfigurationAdapter> adapter$app_tahomotiveReleaseProvider;

    private GraphConfigurationComponentImpl(final GraphConfigurationModule graphConfigurationModuleParam,
        final GraphConfigurationApiComponent graphConfigurationApiComponentParam,
        final GraphConfigurationActivity activityParam) {
      initialize(graphConfigurationModuleParam, graphConfigurationApiComponentParam, activityParam);
    }

    private void initialize(final GraphConfigurationModule graphConfigurationModuleParam,
        final GraphConfigurationApiComponent graphConfigurationApiComponentParam,
        final GraphConfigurationActivity activityParam) {
      // The fields are assigned in dependency order because each factory stores the provider
      // references it receives. getProvider and activityProvider must exist before the view model
      // factory and view model providers that capture them.
      this.getProvider = new GetProviderProvider(graphConfigurationApiComponentParam);
      this.activityProvider = InstanceFactory.create(activityParam);
      // Because they are wrapped in DoubleCheck, the view model factory, the view model and the
      // adapter are each created at most once per component. Repeated inject calls on the same
      // component therefore set the same instances.
      this.factory$app_tahomotiveReleaseProvider = DoubleCheck.provider(GraphConfigurationModule_Factory$app_tahomotiveReleaseFactory.create(graphConfigurationModuleParam, getProvider));
      this.viewModel$app_tahomotiveReleaseProvider = DoubleCheck.provider(GraphConfigurationModule_ViewModel$app_tahomotiveReleaseFactory.create(graphConfigurationModuleParam, activityProvider, factory$app_tahomotiveReleaseProvider));
      this.adapter$app_tahomotiveReleaseProvider = DoubleCheck.provider(GraphConfigurationModule_Adapter$app_tahomotiveReleaseFactory.create(graphConfigurationModuleParam));
    }

    @Override
    public void inject(GraphConfigurationActivity activity) {
      injectGraphConfigurationActivity(activity);
    }

    private GraphConfigurationActivity injectGraphConfigurationActivity(
        GraphConfigurationActivity instance) {
      // The view model is obtained first, and on first use this pulls the
      // IGraphConfigurationProvider through the API component. The adapter follows and does not
      // depend on it.
      GraphConfigurationActivity_MembersInjector.injectViewModel(instance, viewModel$app_tahomotiveReleaseProvider.get());
      GraphConfigurationActivity_MembersInjector.injectAdapter(instance, adapter$app_tahomotiveReleaseProvider.get());
      return instance;
    }

    private static final class GetProviderProvider implements Provider<IGraphConfigurationProvider> {
      private final GraphConfigurationApiComponent graphConfigurationApiComponent;

      GetProviderProvider(GraphConfigurationApiComponent graphConfigurationApiComponent) {
        this.graphConfigurationApiComponent = graphConfigurationApiComponent;
      }

      @Override
      public IGraphConfigurationProvider get() {
        // Asks the API component on each call and throws if it returns null. The DoubleCheck on
        // the view model factory means this runs only once per component.
        return Preconditions.checkNotNullFromComponent(graphConfigurationApiComponent.getProvider());
      }
    }
  }
}
