/*
 * Feature-scoped Dagger component that builds the register repository from the network component's
 * Retrofit and exposes it as a property, rather than injecting into any class.
 */
package com.cyvavan.app.features.register.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.register.api.repository.RegisterRepository
import dagger.Component
import app.di.NetworkComponent2

@FeatureScope
@Component(modules = [RegisterApiModule::class], dependencies = [NetworkComponent2::class])
interface RegisterApiComponent {

    /**
     * The provider is scoped, so every read from one component instance returns the same
     * repository.
     */
    val registerRepository: RegisterRepository

    @Component.Factory
    interface Factory {
        /**
         * NetworkComponent2 must supply the Retrofit instance used by RegisterApiModule.
         */
        fun create(networkComponent: NetworkComponent2): RegisterApiComponent
    }
}
