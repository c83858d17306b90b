package com.cyvavan.app.features.companydetails.api.providers

import app.preferences.UserPreferences
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.companydetails.api.services.CompanyDetailsService
import com.cyvavan.app.features.companydetails.models.CompanyDetails
import com.cyvavan.app.features.companydetails.models.CompanyDetailsUpdateResponse

/**
 * Every call returns a Response and never throws; any exception becomes a Failure through
 * getFailure.
 */
class CompanyDetailsProvider(
    private val service: CompanyDetailsService,
    private val userPreferences: UserPreferences
) : ICompanyDetailsProvider {

    override suspend fun companyDetails(): Response<CompanyDetails, Failure> =
        try {
            // The API key is read on each call, so a changed key applies to the next request
            // without rebuilding the provider.
            service.companyDetails(userPreferences.getApiKey()).await()
                .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (e: Throwable) {
            // Catching Throwable also catches coroutine cancellation, so a cancelled call yields a
            // failed Response instead of propagating.
            Response(null, e.getFailure())
        }

    override suspend fun updateCompanyDetails(details: CompanyDetails): Response<CompanyDetailsUpdateResponse, Failure> =
        try {
            // A response with no body is reported as UNEXPECTED with no details.
            service.updateCompanyDetails(
                companyDetails = details,
                key = userPreferences.getApiKey()
            ).await().getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (e: Throwable) {
            Response(null, e.getFailure())
        }
}
