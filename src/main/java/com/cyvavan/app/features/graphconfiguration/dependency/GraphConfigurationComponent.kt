/*
 * Declares the activity-scoped Dagger graph for the graph configuration screen. It takes
 * dependencies from GraphConfigurationApiComponent, adds the bindings in GraphConfigurationModule,
 * and injects them into GraphConfigurationActivity.
 */
package com.cyvavan.app.features.graphconfiguration.dependency

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.graphconfiguration.GraphConfigurationActivity
import com.cyvavan.app.features.graphconfiguration.api.dependency.GraphConfigurationApiComponent
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    dependencies = [GraphConfigurationApiComponent::class],
    modules = [GraphConfigurationModule::class]
)

interface GraphConfigurationComponent {

    fun inject(activity: GraphConfigurationActivity)

    @Component.Factory
    interface Factory {
        // The activity passed here is bound into the graph, which is how the module's viewModel
        // provider receives it; the API component must be built first.
        fun create(
            graphConfigurationApiComponent: GraphConfigurationApiComponent,
            @BindsInstance activity: GraphConfigurationActivity
        ): GraphConfigurationComponent
    }

}
