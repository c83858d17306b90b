/*
 * Dagger component that builds the info screen's graph from NetworkComponent2 and InfoModule, with
 * the activity and preferences bound directly as instances; create must run before inject fills
 * the activity's fields.
 */
package com.cyvavan.app.features.info.dependency

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.info.InfoActivity
import dagger.BindsInstance
import dagger.Component
import app.di.NetworkComponent2
import app.preferences.UserPreferences

@ActivityScope
@Component(dependencies = [NetworkComponent2::class], modules = [InfoModule::class])
interface InfoComponent {

    @Component.Factory
    interface Factory {
        fun create(
            networkComponent: NetworkComponent2,
            @BindsInstance activity: InfoActivity,
            @BindsInstance userPreferences: UserPreferences
        ): InfoComponent
    }

    fun inject(activity: InfoActivity)
}
