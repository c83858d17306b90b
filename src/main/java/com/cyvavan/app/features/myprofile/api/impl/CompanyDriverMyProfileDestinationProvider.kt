/*
 * Returns a fresh two-entry list, PROFILE_DETAILS then CHANGE_PASSWORD, on every call;
 * MyProfileModule picks it for a BUSINESS account with the DRIVER role.
 */
package com.cyvavan.app.features.myprofile.api.impl

import com.cyvavan.app.features.myprofile.api.MyProfileDestinationProvider
import com.cyvavan.app.features.myprofile.model.MyProfileDestination

internal class CompanyDriverMyProfileDestinationProvider : MyProfileDestinationProvider {

    override fun getDestinations(): List<MyProfileDestination> {
        return listOf(
            MyProfileDestination.PROFILE_DETAILS,
            MyProfileDestination.CHANGE_PASSWORD
        )
    }

}
