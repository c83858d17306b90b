package com.cyvavan.app.features.companydetails.api.providers

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.companydetails.models.CompanyDetails
import com.cyvavan.app.features.companydetails.models.CompanyDetailsUpdateResponse

interface ICompanyDetailsProvider {

    /**
     * Get the current [CompanyDetails]
     */
    suspend fun companyDetails(): Response<CompanyDetails, Failure>

    /**
     * Send a request to update the company details
     */
    suspend fun updateCompanyDetails(companyDetails: CompanyDetails): Response<CompanyDetailsUpdateResponse, Failure>

    /**
     * Represents error types which might occur during [CompanyDetails] update request
     */
    enum class ErrorType(val value: String) {
        // The value strings are the field keys in update error responses; renaming one breaks
        // matching against the server's keys.
        NAME("name"),
        EMAIL("email"),
        PHONE("phone"),
        COUNTRY_ISO("country_iso"),
        LANGUAGE("language"),
        INVOICE_EMAILS("invoice_emails"),
        REGISTRATION_NUMBER("reg_number"),
        VAT_NUMBER("vat_number"),
        BANK("bank"),
        BANK_ACCOUNT("account"),
        LEGAL_ADDRESS("address")
    }
}
