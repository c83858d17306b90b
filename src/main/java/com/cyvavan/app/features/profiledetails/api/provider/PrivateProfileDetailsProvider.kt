/*
 * Private-account implementation backed by the person data repository. Both reads and updates go
 * through it with the stored API key, and updates mirror the returned name and email into user
 * preferences. Unlike the company variant, getProfileDetails also yields phone, address and
 * country.
 */
package com.cyvavan.app.features.profiledetails.api.provider

import app.preferences.UserPreferences
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository
import com.cyvavan.app.features.profiledetails.models.ChangeUserDetailsResponse
import com.cyvavan.app.features.profiledetails.models.ProfileDetails

class PrivateProfileDetailsProvider(
    private val personDataRepository: PersonDataRepository,
    private val userPreferences: UserPreferences
) : IProfileDetailsProvider {

    override suspend fun changeUserDetails(profileDetails: ProfileDetails): Response<ChangeUserDetailsResponse, Failure> {
        // Only ProfileDetails.Private is accepted; anything else returns an UNEXPECTED failure
        // without calling the repository.
        if (profileDetails !is ProfileDetails.Private) {
            return Response(
                null,
                Failure(Failure.Kind.UNEXPECTED, "Unexpected failure happened while updating user details")
            )
        }
        val postPersonData = personDataRepository.postPersonData(
            userPreferences.getApiKey(),
            profileDetails.userName,
            profileDetails.address,
            profileDetails.phone,
            profileDetails.email,
            profileDetails.country
        )
        // Keep the stored values when the response carries none
        userPreferences.setEmail(postPersonData.data?.result?.email ?: userPreferences.getEmail())
        userPreferences.setUsername(postPersonData.data?.result?.name ?: userPreferences.getUsername())
        // The repository's transport failure is passed through and its body error is wrapped,
        // while preferences have already been updated regardless of either.
        return Response(ChangeUserDetailsResponse(postPersonData.data?.error), postPersonData.failure)
    }

    override suspend fun getProfileDetails(): Response<ProfileDetails, Failure> {
        // Each field falls back to INITIAL_VALUE on its own, so a failed call still yields a
        // Private object with those fallbacks alongside the failure.
        val personData = personDataRepository.getPersonData(userPreferences.getApiKey())
        val name = personData.data?.result?.name ?: INITIAL_VALUE
        val email = personData.data?.result?.email ?: INITIAL_VALUE
        val phone = personData.data?.result?.phone ?: INITIAL_VALUE
        val address = personData.data?.result?.address ?: INITIAL_VALUE
        val country = personData.data?.result?.country ?: INITIAL_VALUE
        return Response(ProfileDetails.Private(name, email, phone, address, country), personData.failure)
    }

    companion object {
        const val INITIAL_VALUE = ""
    }
}
