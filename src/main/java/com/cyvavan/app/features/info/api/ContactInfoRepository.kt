package com.cyvavan.app.features.info.api

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure

class ContactInfoRepository(private val contactInfoService: ContactInfoService) {

    /**
     * Never throws: a failed call or any exception thrown while awaiting comes back as a Response
     * carrying a Failure and a null body.
     */
    suspend fun getContacts(key: String?, appId: String?): Response<Contacts, Failure> =
        try {
            // A reply without a usable body is reported as an UNEXPECTED failure with no detail.
            contactInfoService.getContactsAsync(key, appId).await().getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (t: Throwable) {
            Response(null, t.getFailure())
        }
}
