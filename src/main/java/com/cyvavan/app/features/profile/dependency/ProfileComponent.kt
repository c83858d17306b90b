package com.cyvavan.app.features.profile.dependency

import com.cyvavan.app.core.dependency.scopes.FragmentScope
import com.cyvavan.app.features.profile.ProfileFragment
import dagger.BindsInstance
import dagger.Component
import app.di.NetworkComponent2
import app.preferences.UserPreferences

@FragmentScope
@Component(
    dependencies = [NetworkComponent2::class],
    modules = [
        ProfileModule::class
    ]
)
/**
 * Fragment-scoped graph for the profile screen; anything not bound here or in ProfileModule must
 * come from NetworkComponent2.
 */
interface ProfileComponent {

    @Component.Factory
    interface Factory {

        /**
         * The fragment and preferences are bound as instances, so the module reads the role and
         * type at the moment the component is built.
         */
        fun create(
            networkComponent: NetworkComponent2,
            @BindsInstance profileFragment: ProfileFragment,
            @BindsInstance userPreferences: UserPreferences
        ): ProfileComponent
    }

    fun inject(fragment: ProfileFragment)
}
