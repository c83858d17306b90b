/*
 * Applies a language choice on the device through setLocalLanguage and on the server through
 * setLanguage. These are separate calls, and neither one triggers the other.
 */
package com.cyvavan.app.features.language.api

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.language.models.SetLanguageResponse

interface LanguageUpdater {
    fun setLocalLanguage(code: String)

    suspend fun setLanguage(code: String): Response<out SetLanguageResponse, out Failure>
}
