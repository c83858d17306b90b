/*
 * Posts the chosen language to the same endpoint as UserService.setLanguage, but with a typed
 * payload. The Deferred Response lets coroutine callers inspect the status.
 */
package com.cyvavan.app.api

import androidx.annotation.Keep
import com.cyvavan.app.features.language.models.SetLanguageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import kotlinx.coroutines.Deferred

interface LanguageService {
    @Keep
    data class LanguagePayload(val language: String)

    @POST("api/v1/user/language")
    fun setLanguageAsync(
        @Body payload: LanguagePayload,
        @Query("apiKey") key: String
    ): Deferred<Response<SetLanguageResponse>>
}
