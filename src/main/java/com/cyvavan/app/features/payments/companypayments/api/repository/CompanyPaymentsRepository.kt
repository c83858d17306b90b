/*
 * Requests a company auth token for a key and URL, returning a Response that pairs a body with a
 * Failure.
 */
package com.cyvavan.app.features.payments.companypayments.api.repository

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.payments.companypayments.models.CompanyAuthTokenResponse

interface CompanyPaymentsRepository {
    suspend fun getCompanyAuthToken(key: String, url: String = "/settings/payments"): Response<CompanyAuthTokenResponse, Failure>
}
