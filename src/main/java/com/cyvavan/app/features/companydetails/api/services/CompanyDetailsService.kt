/*
 * Declares the HTTP endpoints for reading and updating company details; both send the API key as
 * the apiKey query parameter and return a Deferred that wraps Retrofit's Response.
 */
package com.cyvavan.app.features.companydetails.api.services

import com.cyvavan.app.features.companydetails.models.CompanyDetails
import com.cyvavan.app.features.companydetails.models.CompanyDetailsUpdateResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CompanyDetailsService {

    /**
     * The leading slash resolves the path against the base URL's host root and drops any path
     * segments in the base URL.
     */
    @GET("/api/v1/company")
    fun companyDetails(@Query("apiKey") key: String): Deferred<Response<CompanyDetails>>

    /**
     * The details go in the request body, while the key still travels in the query string.
     */
    @POST("/api/v1/company/update")
    fun updateCompanyDetails(
        @Body companyDetails: CompanyDetails,
        @Query("apiKey") key: String
    ): Deferred<Response<CompanyDetailsUpdateResponse>>
}
