/*
 * Password change response carrying an optional, possibly null, list of API errors.
 */
package com.cyvavan.app.features.changepassword.model

import com.cyvavan.app.core.networking.CyvavanApiError

data class ChangePasswordResponse(
    val error: List<CyvavanApiError>?
)
