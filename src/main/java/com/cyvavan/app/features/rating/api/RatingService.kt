/*
 * Retrofit description of the rating API: a GET that reports whether the user may vote and a POST
 * that sends the vote. Both calls pass the API key as a query parameter.
 */
package com.cyvavan.app.features.rating.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RatingService {

    companion object {
        /**
         * The same path serves both calls, and only the HTTP method tells them apart.
         */
        private const val RATING_ENDPOINT = "api/v1/rating"
        private const val KEY = "apiKey"
    }

    @Keep
    data class Response(
        @Json(name = CAN_VOTE)
        val canVote: Boolean
    ) {
        companion object {
            const val CAN_VOTE = "can_vote"
        }
    }

    @Keep
    data class Payload(
        @Json(name = DID_VOTE)
        val didVote: Boolean
    ) {
        companion object {
            const val DID_VOTE = "did_vote"
        }
    }

    @GET(RATING_ENDPOINT)
    fun rating(@Query(KEY) key: String): Deferred<retrofit2.Response<Response>>

    @POST(RATING_ENDPOINT)
    fun vote(@Query(KEY) key: String, @Body payload: Payload): Deferred<retrofit2.Response<Response>>


}
