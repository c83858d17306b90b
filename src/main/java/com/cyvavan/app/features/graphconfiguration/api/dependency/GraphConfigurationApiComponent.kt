/*
 * Dagger component that exposes the feature's configuration provider, built through the factory
 * from a network component and user preferences.
 */
package com.cyvavan.app.features.graphconfiguration.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.graphconfiguration.api.providers.IGraphConfigurationProvider
import dagger.Component
import app.di.NetworkComponent2
import app.preferences.UserPreferences

@FeatureScope
@Component(
    modules = [
        GraphConfigurationApiModule::class
    ],
    dependencies = [
        NetworkComponent2::class,
        UserPreferences::class
    ]
)
interface GraphConfigurationApiComponent {
    /**
     * The provider is scoped to FeatureScope, so every call on the same component returns the same
     * instance.
     */
    fun getProvider(): IGraphConfigurationProvider

    @Component.Factory
    interface Factory {
        fun create(
            networkComponent: NetworkComponent2,
            userPreferences: UserPreferences
        ): GraphConfigurationApiComponent
    }
}
