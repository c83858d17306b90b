/*
 * Wraps the Retrofit service in suspend calls. Each call reads the stored API key, awaits the
 * deferred HTTP response and turns it into a Response that holds either a body or a Failure.
 */
package com.cyvavan.app.features.companydetails.api.providers

import app.preferences.UserPreferences
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.companydetails.api.services.CompanyDetailsService
import com.cyvavan.app.features.companydetails.models.CompanyDetails
import com.cyvavan.app.features.companydetails.models.CompanyDetailsUpdateResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every call returns a Response and throws only on coroutine cancellation; any other exception
 * becomes a Failure through getFailure.
 */
class CompanyDetailsProvider(
    private val service: CompanyDetailsService,
    private val userPreferences: UserPreferences
) : ICompanyDetailsProvider {

    override suspend fun companyDetails(): Response<CompanyDetails, Failure> =
        try {
            // The key is read on every call, so a key changed in preferences applies to the next
            // request without rebuilding the provider; the UNEXPECTED failure with no detail is
            // the fallback passed to getBodyOrFailure.
            service.companyDetails(userPreferences.getApiKey()).await()
                .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (e: CancellationException) {
            // Rethrowing lets a cancelled caller's scope stop normally instead of going on with a
            // failed Response.
            throw e
        } catch (e: Throwable) {
            // Coroutine cancellation is rethrown above, so only other errors yield a failed
            // Response here.
            Response(null, e.getFailure())
        }

    override suspend fun updateCompanyDetails(details: CompanyDetails): Response<CompanyDetailsUpdateResponse, Failure> =
        try {
            service.updateCompanyDetails(
                companyDetails = details,
                key = userPreferences.getApiKey()
            ).await().getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Response(null, e.getFailure())
        }
}
