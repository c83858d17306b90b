/*
 * Declares the Retrofit registration endpoint: a POST whose path segment is the user kind, with
 * the rules flag and optional token sent as query parameters and the field values as the request
 * body.
 */
package com.cyvavan.app.features.register.api.services

import androidx.annotation.Keep
import com.cyvavan.app.features.register.models.RegisterResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response as RetrofitResponse

internal interface RegisterService {

  @Headers("X-TCH-App-Name: fleetapp")
  @POST("api/v1/user/register/{type}")
  fun register(
    @Body payload: RegistrationPayload,
    @Path("type") type: String,
    @Query("rules") rules: Boolean,
    @Query("jwtToken") jwtToken: String?,
  ): Deferred<RetrofitResponse<RegisterResponse>>

  /**
   * Keep stops R8 or ProGuard from removing or renaming this class and its fields.
   */
  @Keep
  data class RegistrationPayload(
    val name: String?,
    val email: String?,
    val company_name: String?,
    val country: String?,
    val language: String?,
  )
}
