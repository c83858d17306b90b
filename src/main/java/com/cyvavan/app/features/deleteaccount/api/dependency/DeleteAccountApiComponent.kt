/*
 * Dagger component that builds the delete-account network layer and exposes one feature-scoped
 * IDeleteAccountProvider. It takes its upstream bindings from NetworkComponent2, which is where
 * DeleteAccountApiModule's Retrofit must come from, and it receives UserPreferences as a bound
 * instance.
 */
package com.cyvavan.app.features.deleteaccount.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.deleteaccount.api.providers.IDeleteAccountProvider
import dagger.BindsInstance
import dagger.Component
import app.di.NetworkComponent2
import app.preferences.UserPreferences

@FeatureScope
@Component(modules = [DeleteAccountApiModule::class], dependencies = [NetworkComponent2::class])
interface DeleteAccountApiComponent {

    //----------------------------------------------------------------------------------------------
    // Properties Variables
    //----------------------------------------------------------------------------------------------

    val provider: IDeleteAccountProvider

    //----------------------------------------------------------------------------------------------
    // Classes
    //----------------------------------------------------------------------------------------------

    @Component.Factory
    interface Factory {

        /**
         * Both arguments are required on each build. userPreferences is bound as an instance so
         * that DeleteAccountApiModule can pass it straight into the provider.
         */
        fun create(
            networkComponent: NetworkComponent2,
            @BindsInstance userPreferences: UserPreferences,
        ): DeleteAccountApiComponent
    }
}
