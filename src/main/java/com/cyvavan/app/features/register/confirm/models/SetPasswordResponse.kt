/*
 * Set-password result with status, optional message, and userType read from the JSON field
 * user_type.
 */
package com.cyvavan.app.features.register.confirm.models

import com.squareup.moshi.Json

data class SetPasswordResponse(
    val status: String,
    @Json(name = "user_type")
    val userType: String?,
    val message: String?
)
