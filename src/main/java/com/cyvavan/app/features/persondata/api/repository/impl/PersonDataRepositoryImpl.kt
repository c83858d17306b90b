/*
 * Implements the repository by calling the Retrofit service, awaiting its Deferred and converting
 * the HTTP result into a Response. Both methods share the same run, recover and default chain, so
 * a change to error handling belongs in both.
 */
package com.cyvavan.app.features.persondata.api.repository.impl

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository
import com.cyvavan.app.features.persondata.api.services.PersonDataService
import com.cyvavan.app.features.persondata.models.PersonDataResponse

class PersonDataRepositoryImpl(
    private val personDataService: PersonDataService
) : PersonDataRepository {

    override suspend fun getPersonData(
        key: String
    ): Response<PersonDataResponse, Failure> = runCatching {
        // getBodyOrFailure receives a detail-less UNEXPECTED failure as the fallback it may use
        // for the result.
        personDataService.getPersonDataAsync(key)
            .await()
            .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
    }.recover {
        // An exception thrown by the call, the await or the conversion becomes a body-less
        // Response, with its Failure derived by getFailure.
        Response(null, it.getFailure())
    }.getOrDefault(Response(null, Failure(Failure.Kind.UNEXPECTED, null)))

    override suspend fun postPersonData(
        key: String,
        name: String,
        address: String,
        phone: String,
        email: String,
        country: String
    ): Response<PersonDataResponse, Failure> = runCatching {
        // Copies the separate arguments into one Payload so they travel as a JSON body, while the
        // key stays in the query string.
        personDataService.postPersonDataAsync(
            key = key,
            payload = PersonDataService.Payload(
                name = name,
                address = address,
                phone = phone,
                email = email,
                country = country
            )
        ).await()
            .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
    }.recover {
        // Uses the same mapping as getPersonData: a thrown exception becomes a body-less Response
        // carrying its derived Failure.
        Response(null, it.getFailure())
    }.getOrDefault(Response(null, Failure(Failure.Kind.UNEXPECTED, null)))
}
