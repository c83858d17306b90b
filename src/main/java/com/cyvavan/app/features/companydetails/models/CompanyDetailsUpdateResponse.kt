/*
 * Wraps the reply to a company-details update, which carries only an optional list of API errors.
 */
package com.cyvavan.app.features.companydetails.models

import com.cyvavan.app.core.networking.CyvavanApiError

data class CompanyDetailsUpdateResponse(val error: List<CyvavanApiError>?)
