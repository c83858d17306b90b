/*
 * Carries a person's contact details, all nullable; Moshi reads phone from the phone_nr key.
 */
package com.cyvavan.app.features.persondata.models

import com.squareup.moshi.Json

data class PersonData(
    val name: String?,
    val address: String?,
    val email: String?,
    val country: String?,
    @Json(name = "phone_nr") val phone: String?
)
