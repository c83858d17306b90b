/*
 * Contract for loading and updating profile details; both calls suspend and return a Response
 * pairing result data with an optional Failure.
 */
package com.cyvavan.app.features.profiledetails.api.provider

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.profiledetails.models.ChangeUserDetailsResponse
import com.cyvavan.app.features.profiledetails.models.ProfileDetails

interface IProfileDetailsProvider {
    suspend fun changeUserDetails(profileDetails: ProfileDetails): Response<ChangeUserDetailsResponse, Failure>

    suspend fun getProfileDetails(): Response<ProfileDetails, Failure>
}
