/*
 * Retrofit declaration of the account-deletion call. It is a POST whose body, serialised by the
 * Retrofit converter, holds only the password, and whose apiKey query parameter carries the key.
 * The call returns a Deferred raw Response so that callers can inspect both the status and the
 * body.
 */
package com.cyvavan.app.features.deleteaccount.api.services

import androidx.annotation.Keep
import com.cyvavan.app.features.deleteaccount.models.DeleteAccountResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface DeleteAccountService {

    //----------------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------------

    @POST("/api/v1/company/delete")
    fun delete(
        @Body payload: Payload,
        @Query("apiKey") key: String,
    ): Deferred<Response<DeleteAccountResponse>>

    //----------------------------------------------------------------------------------------------
    // Classes
    //----------------------------------------------------------------------------------------------

    @Keep
    data class Payload(val password: String)

}
