/*
 * Declares the registration contract: one suspend call that yields a Response carrying either a
 * RegisterResponse or a Failure, plus string constants for status values and for field keys.
 */
package com.cyvavan.app.features.register.api.repository

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.register.models.RegisterResponse
import com.cyvavan.app.features.register.models.UserKind

interface RegisterRepository {

    object Status {
        const val SUCCESS = "success"
        const val FAILURE = "failure"
    }

    object Errors {
        const val COMPANY_NAME = "company_name"
        const val NAME = "name"
        const val EMAIL = "email"
        const val COUNTRY = "country"
        const val LANGUAGE = "language"

        /**
         * Gathers all five field keys into one array so each can be checked in turn.
         */
        val errorTypes = arrayOf(COMPANY_NAME, NAME, EMAIL, COUNTRY, LANGUAGE)
    }

    suspend fun register(
        name: String?,
        email: String?,
        companyName: String?,
        country: String,
        language: String,
        userKind: UserKind,
        isComplying: Boolean,
        jwtToken: String?,
    ): Response<RegisterResponse, Failure>
}
