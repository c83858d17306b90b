/*
 * Contract that the delete-account view model factory receives. It covers removing the signed-in
 * account with its password and reporting which kind of account is signed in. DeleteAccountModule
 * in the API layer binds DeleteAccountProvider to it.
 */
package com.cyvavan.app.features.deleteaccount.api.providers

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.deleteaccount.models.DeleteAccountResponse

/**
 * deleteAccount suspends and reports errors through the returned Response rather than by throwing.
 * getAccountType is a plain synchronous call.
 */
interface IDeleteAccountProvider {

    //----------------------------------------------------------------------------------------------
    // Classes and Enums
    //----------------------------------------------------------------------------------------------

    enum class AccountType {
        ADMIN,
        DRIVER
    }

    //----------------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------------

    suspend fun deleteAccount(password: String): Response<DeleteAccountResponse, Failure>

    fun getAccountType(): AccountType
}
