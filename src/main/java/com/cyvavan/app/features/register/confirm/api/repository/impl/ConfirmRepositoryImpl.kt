/*
 * Implements the repository on top of ConfirmService. Each call awaits the Retrofit Deferred and
 * turns the HTTP response into a body or a Failure. Any thrown error is turned into a Failure and
 * returned, not rethrown, so callers only have to inspect the Response.
 */
package com.cyvavan.app.features.register.confirm.api.repository.impl

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.register.confirm.api.repository.ConfirmRepository
import com.cyvavan.app.features.register.confirm.api.services.ConfirmService
import com.cyvavan.app.features.register.confirm.models.ConfirmResponse
import com.cyvavan.app.features.register.confirm.models.SetPasswordResponse

class ConfirmRepositoryImpl(
    private val confirmService: ConfirmService
) : ConfirmRepository {

    override suspend fun confirmData(hash: String): Response<ConfirmResponse, Failure> {
        return try {
            // A generic UNEXPECTED Failure is handed to getBodyOrFailure as the fallback, and
            // errors thrown by await itself go to the catch below.
            confirmService.confirmData(hash).await().getBodyOrFailure(
                Failure(Failure.Kind.UNEXPECTED, "Unexpected error occurred, please try again later")
            )
        } catch(throwable: Throwable) {
            // Every Throwable, including one raised while awaiting, becomes a Response with a null
            // body and the Failure built from it by getFailure.
            return Response(null, throwable.getFailure())
        }
    }

    override suspend fun setPassword(
        password: String,
        confirmPassword: String,
        hash: String
    ): Response<SetPasswordResponse, Failure> {
        return try {
            // The arguments are packed in order, so confirmPassword is sent as
            // password_confirmation.
            confirmService.setPassword(
                ConfirmService.SetPasswordPayload(
                    password, confirmPassword, hash
                )
            ).await().getBodyOrFailure(
                Failure(Failure.Kind.UNEXPECTED, "Unexpected error occurred, please try again later")
            )
        } catch(throwable: Throwable) {
            return Response(null, throwable.getFailure())
        }
    }

}
