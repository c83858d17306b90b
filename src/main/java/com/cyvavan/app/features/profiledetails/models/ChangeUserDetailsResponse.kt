/*
 * Reply to a user details change, carrying any API errors or null.
 */
package com.cyvavan.app.features.profiledetails.models

import com.cyvavan.app.core.networking.CyvavanApiError

data class ChangeUserDetailsResponse(
    val error: List<CyvavanApiError>?
)
