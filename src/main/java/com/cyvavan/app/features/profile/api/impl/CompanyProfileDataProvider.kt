/*
 * Turns stored user values into a ProfileData.Company, or null when a required value is missing.
 */
package com.cyvavan.app.features.profile.api.impl

import app.preferences.UserPreferences
import com.cyvavan.app.features.profile.api.ProfileDataProvider
import com.cyvavan.app.features.profile.model.ProfileData

class CompanyProfileDataProvider(
    private val userPreferences: UserPreferences
) : ProfileDataProvider {

    override fun getProfileData(): ProfileData? {
        // The stored username serves as the company name; a missing name or driver count ends the
        // call with null.
        val companyName = userPreferences.getUsername() ?: return null
        val driversCount = userPreferences.getDriverCount() ?: return null
        val vehiclesCount = userPreferences.getVehiclesCount()

        // Counts become text, e.g. 12 drivers gives "12".
        return ProfileData.Company(
            fullName = companyName,
            driverCount = driversCount.toString(),
            vehicleCount = vehiclesCount.toString()
        )
    }

}
