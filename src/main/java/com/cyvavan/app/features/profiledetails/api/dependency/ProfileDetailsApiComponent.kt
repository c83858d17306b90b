/*
 * Declares the feature-scoped component that hands out the profile details provider, plus a
 * factory that builds it from NetworkComponent2 and the user preferences.
 */
package com.cyvavan.app.features.profiledetails.api.dependency

import app.di.NetworkComponent2
import app.preferences.UserPreferences
import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.profiledetails.api.provider.IProfileDetailsProvider

@FeatureScope
interface ProfileDetailsApiComponent {
    fun getProfileDetaisProvider(): IProfileDetailsProvider

    interface Factory {
        fun create(networkComponent: NetworkComponent2, userPreferences: UserPreferences): ProfileDetailsApiComponent
    }
}
