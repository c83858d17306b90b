package com.cyvavan.app.features.info.api

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import kotlin.coroutines.cancellation.CancellationException

class ContactInfoRepository(private val contactInfoService: ContactInfoService) {

    /**
     * Throws only on coroutine cancellation: a failed call or any other exception thrown while
     * awaiting comes back as a Response carrying a Failure and a null body.
     */
    suspend fun getContacts(key: String?, appId: String?): Response<Contacts, Failure> =
        try {
            // A reply without a usable body is reported as an UNEXPECTED failure with no detail.
            contactInfoService.getContactsAsync(key, appId).await().getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Response(null, t.getFailure())
        }
}
