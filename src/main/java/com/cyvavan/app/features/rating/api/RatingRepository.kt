/*
 * Suspending access to the rating endpoint, where errors come back inside Response as a Failure
 * rather than being thrown.
 */
package com.cyvavan.app.features.rating.api

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response

interface RatingRepository {
    suspend fun rating(): Response<RatingService.Response, Failure>
    suspend fun vote(didVote: Boolean): Response<RatingService.Response, Failure>
}
