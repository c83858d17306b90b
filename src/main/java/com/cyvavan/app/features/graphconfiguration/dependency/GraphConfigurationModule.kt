/*
 * Supplies the screen's ViewModel factory, ViewModel and list adapter, each created once per
 * component under ActivityScope. The provider comes from the dependency component, and the
 * activity comes from the factory's bound instance.
 */
package com.cyvavan.app.features.graphconfiguration.dependency

import androidx.lifecycle.ViewModelProviders
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.graphconfiguration.GraphConfigurationActivity
import com.cyvavan.app.features.graphconfiguration.GraphConfigurationViewModel
import com.cyvavan.app.features.graphconfiguration.api.providers.IGraphConfigurationProvider
import com.cyvavan.app.features.graphconfiguration.list.GraphConfigurationAdapter
import dagger.Module
import dagger.Provides

@Module
class GraphConfigurationModule {

    @Provides
    @ActivityScope
    internal fun factory(
        provider: IGraphConfigurationProvider
    ) = GraphConfigurationViewModel.Factory(
        provider
    )

    /**
     * ViewModelProviders keeps the ViewModel in the activity's store, so the factory builds a new
     * one only when the store has none, such as on first launch but not after a rotation.
     */
    @Provides
    @ActivityScope
    internal fun viewModel(
        activity: GraphConfigurationActivity,
        factory: GraphConfigurationViewModel.Factory
    ) = ViewModelProviders.of(activity, factory).get(GraphConfigurationViewModel::class.java)

    @Provides
    @ActivityScope
    internal fun adapter() = GraphConfigurationAdapter()

}
