/*
 * Switches the app's language locally and reports a language change to the server, sending the
 * injected key with the request. The two paths are independent: setLanguage never touches
 * preferences or the locale, so a caller that wants both must call both.
 */
package com.cyvavan.app.features.language.api.impl

import app.preferences.UserPreferences
import app.core.CountryList
import com.lokalise.sdk.Lokalise
import com.cyvavan.app.api.LanguageService
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.language.api.LanguageUpdater
import com.cyvavan.app.features.language.models.Language
import com.cyvavan.app.features.language.models.SetLanguageResponse
import kotlin.coroutines.cancellation.CancellationException

class LanguageUpdaterImpl(
    private val languageService: LanguageService,
    private val userPreferences: UserPreferences,
    private val key: String
) : LanguageUpdater {
    /**
     * Stores the code, switches the Lokalise locale, then reloads the country list, so the reload
     * runs after the locale has changed.
     */
    override fun setLocalLanguage(code: String) {
        userPreferences.setLanguage(code)
        Lokalise.setLocale(code)
        CountryList.reloadCountries()
    }

    override suspend fun setLanguage(code: String): Response<SetLanguageResponse, Failure> {

        // Any thrown error becomes a Response with no body and a failure from getFailure. The
        // fallback handed to getBodyOrFailure is an UNEXPECTED failure with no detail.
        return try {
            val language = languageService.setLanguageAsync(LanguageService.LanguagePayload(
                language = code
            ), key).await()

            language.getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (error: Throwable) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving a
            // failure response.
            if (error is CancellationException) throw error
            Response(null, error.getFailure())
        }
    }
}
