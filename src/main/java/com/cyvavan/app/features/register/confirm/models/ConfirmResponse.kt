/*
 * Holds the confirm call's status, optional user data and optional message.
 */
package com.cyvavan.app.features.register.confirm.models

data class ConfirmResponse(
    val status: String,
    val data: UserData?,
    val message: String?
)
