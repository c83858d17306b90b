/*
 * Declares the two suspend calls of the confirmation step: one loads confirmation data for a hash,
 * the other sets a password for that hash. Each returns a Response holding either a body or a
 * Failure.
 */
package com.cyvavan.app.features.register.confirm.api.repository

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.register.confirm.models.ConfirmResponse
import com.cyvavan.app.features.register.confirm.models.SetPasswordResponse

interface ConfirmRepository {

    suspend fun confirmData(hash: String): Response<ConfirmResponse, Failure>
    suspend fun setPassword(password: String, confirmPassword: String, hash: String):
            Response<SetPasswordResponse, Failure>

}
