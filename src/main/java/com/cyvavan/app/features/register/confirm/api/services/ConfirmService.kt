/*
 * Defines the Retrofit endpoints for confirmation. A GET loads user information for a hash placed
 * in the URL path. A POST sends the password, its confirmation and the hash as the request body.
 */
package com.cyvavan.app.features.register.confirm.api.services

import androidx.annotation.Keep
import com.cyvavan.app.features.register.confirm.models.ConfirmResponse
import com.cyvavan.app.features.register.confirm.models.SetPasswordResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ConfirmService {

    @GET("api/v1/user/information/{hash}")
    fun confirmData(@Path("hash") type: String): Deferred<Response<ConfirmResponse>>

    @POST("api/v1/set-password")
    fun setPassword(@Body setPasswordPayload: SetPasswordPayload): Deferred<Response<SetPasswordResponse>>

    @Keep
    data class SetPasswordPayload(
        val password: String,
        val password_confirmation: String,
        val hash: String
    )

}
