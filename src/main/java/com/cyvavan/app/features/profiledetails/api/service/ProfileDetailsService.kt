/*
 * Declares the Retrofit endpoint that posts a user's new name and email to the update path, with
 * an apiKey query parameter, and returns a Deferred response.
 */
package com.cyvavan.app.features.profiledetails.api.service

import androidx.annotation.Keep
import com.cyvavan.app.features.profiledetails.models.ChangeUserDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import kotlinx.coroutines.Deferred

interface ProfileDetailsService {

    @POST("/api/v1/user/update")
    fun changeUserDetails(@Body payload: Payload, @Query("apiKey") key: String)
        : Deferred<Response<ChangeUserDetailsResponse>>

    /**
     * Keep stops shrinking from renaming or removing these fields, which the request body is built
     * from.
     */
    @Keep
    data class Payload(
        val name: String,
        val email: String
    )
}
