/*
 * Contract for sending a change-password request: a single suspend call returns either the parsed
 * response or a Failure, which keeps callers independent of Retrofit.
 */
package com.cyvavan.app.features.changepassword.api.provider

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.changepassword.api.service.ChangePasswordService
import com.cyvavan.app.features.changepassword.model.ChangePasswordResponse

interface IChangePasswordProvider {

  suspend fun changePassword(payload: ChangePasswordService.Payload): Response<ChangePasswordResponse, Failure>
}
