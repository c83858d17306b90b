/*
 * Declares the Retrofit endpoints for person data: a GET and a POST on the same path. Both take
 * the key as an apiKey query parameter and return a deferred Retrofit Response. Payload is the
 * POST's JSON body, named field by field for Moshi.
 */
package com.cyvavan.app.features.persondata.api.services

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.cyvavan.app.features.persondata.models.PersonDataResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PersonDataService {

    @GET("api/v1/person-data")
    fun getPersonDataAsync(
        @Query("apiKey") key: String
    ): Deferred<Response<PersonDataResponse>>

    /**
     * Adds an Accept header asking for JSON; the GET on the same path sends no such header.
     */
    @POST("api/v1/person-data")
    @Headers("Accept: application/json")
    fun postPersonDataAsync(
        @Query("apiKey") key: String,
        @Body payload: Payload
    ): Deferred<Response<PersonDataResponse>>

    /**
     * Kept from code shrinking so that its fields and their Json names stay intact for
     * serialization.
     */
    @Keep
    data class Payload(
        @Json(name = "name") val name: String,
        @Json(name = "address") val address: String,
        @Json(name = "phone") val phone: String,
        @Json(name = "email") val email: String,
        @Json(name = "country") val country: String
    )
}
