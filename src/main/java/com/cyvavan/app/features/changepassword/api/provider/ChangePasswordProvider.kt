/*
 * Calls the change-password endpoint and turns each outcome into a Response that holds either a
 * body or a Failure, so callers get errors as values.
 */
package com.cyvavan.app.features.changepassword.api.provider

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.changepassword.api.service.ChangePasswordService
import com.cyvavan.app.features.changepassword.model.ChangePasswordResponse
import app.preferences.UserPreferences
import kotlin.coroutines.cancellation.CancellationException

class ChangePasswordProvider(
  private val service: ChangePasswordService,
  private val userPreferences: UserPreferences,
) : IChangePasswordProvider {

  /**
   * Throws only on coroutine cancellation: network and parsing errors become a Failure inside the
   * returned Response.
   */
  override suspend fun changePassword(payload: ChangePasswordService.Payload): Response<ChangePasswordResponse, Failure> {
    return try {
      // The API key is read fresh for each call, and await suspends until the Deferred completes;
      // when no body can be taken, the UNEXPECTED Failure passed here is used.
      service.changePassword(payload, userPreferences.getApiKey())
        .await()
        .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
    } catch (e: Throwable) {
      // Catching Throwable would also swallow coroutine cancellation, so it is rethrown and the
      // caller's coroutine can stop normally.
      if (e is CancellationException) throw e
      // Any other error is mapped through getFailure and paired with a null body.
      Response(null, e.getFailure())
    }
  }
}
