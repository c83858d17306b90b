/*
 * Retrofit description of the change-password endpoint: a POST that sends the Payload as its body
 * and the API key as a query parameter.
 */
package com.cyvavan.app.features.changepassword.api.service

import androidx.annotation.Keep
import com.cyvavan.app.features.changepassword.model.ChangePasswordResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ChangePasswordService {

    @POST("api/v1/change-password")
    fun changePassword(@Body payload: Payload, @Query("apiKey") key: String): Deferred<Response<ChangePasswordResponse>>

    /**
     * Keep stops shrinking from renaming these properties, because their snake_case names are what
     * the converter writes as request fields.
     */
    @Keep
    data class Payload(
        val password: String,
        val new_password: String,
        val new_password_confirmation: String,
    )

}
