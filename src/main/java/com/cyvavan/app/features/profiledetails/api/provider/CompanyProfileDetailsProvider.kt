/*
 * Company-account implementation of the profile details provider. Reads come straight from the
 * stored user preferences. Updates go to ProfileDetailsService with the stored API key, and the
 * resulting name and email are then written back to preferences, so a later getProfileDetails
 * reflects whatever the last changeUserDetails stored.
 */
package com.cyvavan.app.features.profiledetails.api.provider

import app.preferences.UserPreferences
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.profiledetails.api.service.ProfileDetailsService
import com.cyvavan.app.features.profiledetails.models.ChangeUserDetailsResponse
import com.cyvavan.app.features.profiledetails.models.ProfileDetails

class CompanyProfileDetailsProvider(
    private val service: ProfileDetailsService,
    private val userPreferences: UserPreferences
) : IProfileDetailsProvider {

    override suspend fun changeUserDetails(profileDetails: ProfileDetails): Response<ChangeUserDetailsResponse, Failure> {
        // A non-company details object is rejected with an UNEXPECTED failure before any network
        // call or preference write.
        if (profileDetails !is ProfileDetails.Company) {
            return Response(
                null,
                Failure(Failure.Kind.UNEXPECTED, "Unexpected failure happened while updating user details")
            )
        }
        // Exceptions thrown while sending or awaiting the request are caught and turned into a
        // Response carrying the failure from getFailure, and preferences are left untouched.
        return runCatching {
            val bodyOrFailure = service.changeUserDetails(
                ProfileDetailsService.Payload(profileDetails.userName, profileDetails.email),
                userPreferences.getApiKey()
            ).await().getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
            // On any error the stored values are written back unchanged
            val email = if (bodyOrFailure.data?.error == null && bodyOrFailure.failure == null) {
                profileDetails.email
            } else {
                userPreferences.getEmail()
            }
            val userName = if (bodyOrFailure.data?.error == null && bodyOrFailure.failure == null) {
                profileDetails.userName
            } else {
                userPreferences.getUsername()
            }
            userPreferences.setEmail(email)
            userPreferences.setUsername(userName)
            // The body or failure is returned as is, so the caller still sees the server's error
            // field after preferences were written.
            bodyOrFailure
        }.recover {
            Response(null, it.getFailure())
        }.getOrDefault(Response(null, Failure(Failure.Kind.UNEXPECTED, null)))
    }

    /**
     * No network request is made: name and email come from preferences, with INITIAL_VALUE for any
     * that are missing, and the failure is always null.
     */
    override suspend fun getProfileDetails(): Response<ProfileDetails, Failure> {
        return Response(
            ProfileDetails.Company(
                userPreferences.getUsername() ?: INITIAL_VALUE,
                userPreferences.getEmail() ?: INITIAL_VALUE
            ),
            null
        )
    }

    companion object {
        private const val INITIAL_VALUE = ""
    }
}
