/*
 * Wraps a person data reply with a code, optional result and optional error list.
 */
package com.cyvavan.app.features.persondata.models

import com.cyvavan.app.core.networking.CyvavanApiError

data class PersonDataResponse(
    val code: Int,
    val result: PersonData?,
    val error: List<CyvavanApiError>?
)
