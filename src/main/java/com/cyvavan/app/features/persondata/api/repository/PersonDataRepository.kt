/*
 * Declares the suspend contract for reading and saving person data under a key. Each call returns
 * a Response that pairs an optional PersonDataResponse with an optional Failure.
 */
package com.cyvavan.app.features.persondata.api.repository

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.persondata.models.PersonDataResponse

interface PersonDataRepository {

    suspend fun getPersonData(
        key: String,
    ): Response<PersonDataResponse, Failure>

    /**
     * The five fields are sent together as one record.
     */
    suspend fun postPersonData(
        key: String,
        name: String,
        address: String,
        phone: String,
        email: String,
        country: String
    ): Response<PersonDataResponse, Failure>
}
