/*
 * Returns PROFILE_DETAILS, CHANGE_PASSWORD and DELETE_ACCOUNT, in that order, on every call;
 * MyProfileModule picks it for any PRIVATE account, whatever the role.
 */
package com.cyvavan.app.features.myprofile.api.impl

import com.cyvavan.app.features.myprofile.api.MyProfileDestinationProvider
import com.cyvavan.app.features.myprofile.model.MyProfileDestination

internal class DriverMyProfileDestinationProvider : MyProfileDestinationProvider {

    override fun getDestinations(): List<MyProfileDestination> {
        return listOf(
            MyProfileDestination.PROFILE_DETAILS,
            MyProfileDestination.CHANGE_PASSWORD,
            MyProfileDestination.DELETE_ACCOUNT
        )
    }

}
