/*
 * Implements the repository by calling the Retrofit service and awaiting its Deferred. It turns
 * the HTTP response, or any thrown error, into a Response.
 */
package com.cyvavan.app.features.payments.companypayments.api.repository.impl

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository
import com.cyvavan.app.features.payments.companypayments.api.services.CompanyPaymentsService
import com.cyvavan.app.features.payments.companypayments.models.CompanyAuthTokenResponse
import kotlin.coroutines.cancellation.CancellationException

class CompanyPaymentsRepositoryImpl constructor(
        private val companyPaymentsService: CompanyPaymentsService,
) : CompanyPaymentsRepository {

    /**
     * No default is declared here; a call through CompanyPaymentsRepository still gets the
     * interface's default url, since overrides inherit defaults.
     */
    override suspend fun getCompanyAuthToken(key: String, url: String): Response<CompanyAuthTokenResponse, Failure> {
        // Throws only on coroutine cancellation: any other exception, including one from await,
        // becomes a Response with a null body and a mapped failure.
        return try {
            companyPaymentsService.getCompanyAuthTokenAsync(key, url).await()
                    .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (ex: Throwable) {
            // Rethrowing cancellation keeps structured concurrency intact; swallowing it would let
            // a cancelled caller carry on as if the request had just failed.
            if (ex is CancellationException) throw ex
            Response(null, ex.getFailure())
        }
    }

}
