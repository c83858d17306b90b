/*
 * Implements the provider on top of the Retrofit service. Each call reads the API key from user
 * preferences, awaits the deferred HTTP response and turns it into a Response that holds either a
 * body or a Failure. Exceptions other than cancellation become failures rather than being thrown.
 */
package com.cyvavan.app.features.graphconfiguration.api.providers

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.features.graphconfiguration.api.services.GraphConfigurationService
import app.preferences.UserPreferences
import kotlin.coroutines.cancellation.CancellationException

class GraphConfigurationProvider(
    private val service: GraphConfigurationService,
    private val userPreferences: UserPreferences
) : IGraphConfigurationProvider {

    /**
     * Throws only on coroutine cancellation: any other exception while awaiting, including network
     * errors, becomes a response with a null body and a failure.
     */
    override suspend fun get(): Response<GraphConfigurationService.GraphConfigurationResponse, Failure> =
        try {
            // The key is read on every call, so a key changed in preferences takes effect on the
            // next request. The UNEXPECTED failure is the fallback handed to getBodyOrFailure.
            service.get(userPreferences.getApiKey()).await()
                .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (throwable: Throwable) {
            // Without this rethrow, catching Throwable would swallow cancellation and let the
            // caller carry on after its coroutine was cancelled.
            if (throwable is CancellationException) throw throwable
            Response(null, throwable.getFailure())
        }

    override suspend fun post(result: GraphConfigurationService.GraphConfigurationResponse.Result): Response<GraphConfigurationService.GraphConfigurationResponse, Failure> =
        try {
            service.post(userPreferences.getApiKey(), result).await()
                .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (throwable: Throwable) {
            // Same handling as get: cancellation propagates, and any other error yields a null
            // body with the mapped failure.
            if (throwable is CancellationException) throw throwable
            Response(null, throwable.getFailure())
        }
}
