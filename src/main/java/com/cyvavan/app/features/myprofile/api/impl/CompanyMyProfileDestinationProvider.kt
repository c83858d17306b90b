/*
 * Returns a fresh four-entry list on every call, COMPANY_DETAILS first and DELETE_ACCOUNT last;
 * MyProfileModule picks it for a BUSINESS account with the ADMIN role. Among the shown providers,
 * only this one includes COMPANY_DETAILS.
 */
package com.cyvavan.app.features.myprofile.api.impl

import com.cyvavan.app.features.myprofile.api.MyProfileDestinationProvider
import com.cyvavan.app.features.myprofile.model.MyProfileDestination

internal class CompanyMyProfileDestinationProvider : MyProfileDestinationProvider {

    override fun getDestinations(): List<MyProfileDestination> {
        return listOf(
            MyProfileDestination.COMPANY_DETAILS,
            MyProfileDestination.PROFILE_DETAILS,
            MyProfileDestination.CHANGE_PASSWORD,
            MyProfileDestination.DELETE_ACCOUNT
        )
    }

}
