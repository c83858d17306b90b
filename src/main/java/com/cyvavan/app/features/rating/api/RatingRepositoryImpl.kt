/*
 * Calls RatingService with the stored API key and turns each outcome into a Response. A received
 * reply goes through getBodyOrFailure, with an UNEXPECTED failure as the fallback. Any thrown
 * error other than cancellation becomes a Response with a null body and the Failure taken from the
 * error.
 */
package com.cyvavan.app.features.rating.api

import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import kotlin.coroutines.cancellation.CancellationException

class RatingRepositoryImpl(private val key: String, private val ratingService: RatingService) : RatingRepository {

    override suspend fun rating(): Response<RatingService.Response, Failure> =
        try {
            ratingService.rating(key).await().getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the awaiting coroutine still stops, instead of getting a
            // Failure.
            if (throwable is CancellationException) throw throwable
            Response(null, throwable.getFailure())
        }

    override suspend fun vote(didVote: Boolean): Response<RatingService.Response, Failure> {
        // The payload is built outside the try, so only the request and its await are guarded.
        val payload = RatingService.Payload(didVote)
        return try {
            ratingService.vote(key, payload).await().getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            Response(null, throwable.getFailure())
        }
    }


}
