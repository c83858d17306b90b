/*
 * Auth token response body whose url, status and error details may each be null.
 */
package com.cyvavan.app.features.payments.companypayments.models

data class CompanyAuthTokenResponse(
        val url: String?,
        val status: String?,
        val data: Data?
)
