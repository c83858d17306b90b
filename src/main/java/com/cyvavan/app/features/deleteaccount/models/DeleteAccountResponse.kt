/*
 * Carries the status and an optional message returned for account deletion.
 */
package com.cyvavan.app.features.deleteaccount.models

data class DeleteAccountResponse(val status: String, val message: String?)
