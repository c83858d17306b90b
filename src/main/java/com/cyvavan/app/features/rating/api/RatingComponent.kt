/*
 * Dagger component for the rating feature at activity scope: it gets Retrofit from the network
 * component it depends on, binds the user preferences given at creation, and injects rating
 * objects into the driver and company dashboards.
 */
package com.cyvavan.app.features.rating.api

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.dashboard.real.company.CompanyActivity
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import dagger.BindsInstance
import dagger.Component
import app.di.NetworkComponent2
import app.preferences.UserPreferences

@ActivityScope
@Component(modules = [RatingModule::class], dependencies = [NetworkComponent2::class])
interface RatingComponent {

    fun inject(activity: DriverActivity)
    fun inject(activity: CompanyActivity)

    @Component.Factory
    interface Factory {
        // Both arguments are required, and userPreferences is bound as an instance so RatingModule
        // can read the API key from it.
        fun create(networkComponent: NetworkComponent2, @BindsInstance userPreferences: UserPreferences): RatingComponent
    }
}
