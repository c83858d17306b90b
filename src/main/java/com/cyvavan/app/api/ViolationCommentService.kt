/*
 * Updates the driver and manager comments on one violation identified by hashId, with all values
 * sent as query parameters. Retrofit drops a null comment from the URL.
 */
package com.cyvavan.app.api

import com.cyvavan.app.models.activitygraph.comments.CommentUpdate
import retrofit2.Response
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import kotlinx.coroutines.Deferred

interface ViolationCommentService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * in the base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/driver/violation-comment")
    fun updateCommentAsync(
        @Query("hashId") hash: String,
        @Query("driverComment") driverComment: String?,
        @Query("managerComment") managerComment: String?,
        @Query("apiKey") key: String
    ): Deferred<Response<CommentUpdate?>>
}
