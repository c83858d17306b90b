/*
 * Turns stored user values into a ProfileData.Driver, or null when no username is stored.
 */
package com.cyvavan.app.features.profile.api.impl

import app.preferences.UserPreferences
import com.cyvavan.app.features.profile.api.ProfileDataProvider
import com.cyvavan.app.features.profile.model.ProfileData

class DriverProfileDataProvider(private val userPreferences: UserPreferences) : ProfileDataProvider {

    override fun getProfileData(): ProfileData? {
        val username = userPreferences.getUsername() ?: return null
        // The email goes through unchecked; only the username is required.
        val email = userPreferences.getEmail()

        return ProfileData.Driver(
            fullName = username,
            email = email,
        )
    }

}
