/*
 * Contract for fetching and saving the graph configuration through suspend calls that return a
 * Response pairing an optional body with a Failure.
 */
package com.cyvavan.app.features.graphconfiguration.api.providers

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.features.graphconfiguration.api.services.GraphConfigurationService

interface IGraphConfigurationProvider {
    suspend fun get(): Response<GraphConfigurationService.GraphConfigurationResponse, Failure>
    /**
     * post sends only the Result part and gets back a full response.
     */
    suspend fun post(result: GraphConfigurationService.GraphConfigurationResponse.Result): Response<GraphConfigurationService.GraphConfigurationResponse, Failure>
}
