/*
 * Declares the Retrofit endpoint that fetches distributor contacts, sending both nullable
 * arguments as query parameters and returning a Deferred response.
 */
package com.cyvavan.app.features.info.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ContactInfoService {

    @GET("api/v1/distributor/contacts")
    fun getContactsAsync(
        @Query("apiKey") key: String?,
        @Query("applicationId") appId: String?
    ): Deferred<Response<Contacts>>
}
