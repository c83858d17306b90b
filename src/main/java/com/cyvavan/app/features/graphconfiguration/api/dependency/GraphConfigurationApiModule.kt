/*
 * Dagger module that turns the Retrofit instance into a GraphConfigurationService. It then wraps
 * that service, together with user preferences, into the provider the component exposes. Both
 * bindings are FeatureScope, so one component holds one of each.
 */
package com.cyvavan.app.features.graphconfiguration.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.graphconfiguration.api.providers.GraphConfigurationProvider
import com.cyvavan.app.features.graphconfiguration.api.providers.IGraphConfigurationProvider
import com.cyvavan.app.features.graphconfiguration.api.services.GraphConfigurationService
import dagger.Module
import dagger.Provides
import app.preferences.UserPreferences
import retrofit2.Retrofit

@Module
class GraphConfigurationApiModule {

    @FeatureScope
    @Provides
    internal fun provider(
        service: GraphConfigurationService,
        userPreferences: UserPreferences
    ): IGraphConfigurationProvider =
        GraphConfigurationProvider(service, userPreferences)

    @FeatureScope
    @Provides
    internal fun service(retrofit: Retrofit): GraphConfigurationService =
        retrofit.create(GraphConfigurationService::class.java)
}
