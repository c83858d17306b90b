/*
 * Returns the same two entries as the company-driver provider, PROFILE_DETAILS then
 * CHANGE_PASSWORD; MyProfileModule picks it for a BUSINESS account with the USER role.
 */
package com.cyvavan.app.features.myprofile.api.impl

import com.cyvavan.app.features.myprofile.api.MyProfileDestinationProvider
import com.cyvavan.app.features.myprofile.model.MyProfileDestination

internal class CompanyUserMyProfileDestinationProvider : MyProfileDestinationProvider {

    override fun getDestinations(): List<MyProfileDestination> {
        return listOf(
            MyProfileDestination.PROFILE_DETAILS,
            MyProfileDestination.CHANGE_PASSWORD
        )
    }

}
