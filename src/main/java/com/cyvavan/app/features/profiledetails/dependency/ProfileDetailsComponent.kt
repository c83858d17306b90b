package com.cyvavan.app.features.profiledetails.dependency

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.profiledetails.ProfileDetailsActivity
import com.cyvavan.app.features.profiledetails.api.dependency.ProfileDetailsApiComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Activity-scoped graph that takes the provider binding from ProfileDetailsApiComponent and adds
 * the bindings of ProfileDetailsModule.
 */
@ActivityScope
@Component(modules = [ProfileDetailsModule::class], dependencies = [ProfileDetailsApiComponent::class])
interface ProfileDetailsComponent {

    fun inject(activity: ProfileDetailsActivity)

    @Component.Factory
    interface Factory {
        // The languages list is bound here as an instance. ProfileDetailsModule.factory needs a
        // List<Pair<String, String>>, so that type has to be bound somewhere in the graph.
        fun create(
            profileDetailsApiComponent: ProfileDetailsApiComponent,
            @BindsInstance activity: ProfileDetailsActivity,
            @BindsInstance languages: List<Pair<String, String>>
        ): ProfileDetailsComponent
    }
}
