/*
 * Registers a user over the network. It packs the fields into the service payload, maps the user
 * kind to its string value for the URL path, and awaits the Retrofit Deferred. A received response
 * is converted with getBodyOrFailure, which falls back to an UNEXPECTED failure. Any other thrown
 * error is mapped with getFailure.
 */
package com.cyvavan.app.features.register.api.repository.impl

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.register.api.repository.RegisterRepository
import com.cyvavan.app.features.register.api.services.RegisterService
import com.cyvavan.app.features.register.models.RegisterResponse
import com.cyvavan.app.features.register.models.UserKind
import retrofit2.Response as RetrofitResponse
import kotlin.coroutines.cancellation.CancellationException

internal class RegisterRepositoryImpl(
  private val registerService: RegisterService,
) : RegisterRepository {

  override suspend fun register(
    name: String?,
    email: String?,
    companyName: String?,
    country: String,
    language: String,
    userKind: UserKind,
    isComplying: Boolean,
    jwtToken: String?,
  ): Response<RegisterResponse, Failure> {

    val registrationPayload = RegisterService.RegistrationPayload(
      name = name,
      email = email,
      company_name = companyName,
      country = country,
      language = language
    )

    // The when is exhaustive over both UserKind constants, so adding a constant forces this
    // mapping to be updated.
    val userKindRepresentation = when (userKind) {
      UserKind.PRIVATE -> UserKind.PRIVATE.value
      UserKind.BUSINESS -> UserKind.BUSINESS.value
    }

    return try {
      registerService.register(
        payload = registrationPayload,
        type = userKindRepresentation,
        rules = isComplying,
        jwtToken = jwtToken
      ).await().let { response: RetrofitResponse<RegisterResponse> ->
        response.getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
      }
    } catch (t: Throwable) {
      // Rethrows cancellation so the calling coroutine still stops instead of receiving a failure
      // response.
      if (t is CancellationException) throw t
      Response(data = null, failure = t.getFailure())
    }
  }
}
