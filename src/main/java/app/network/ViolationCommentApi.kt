/*
 * Updates the driver and manager comments on one violation through ViolationCommentService on the
 * serviceApi() client. The violation is identified by hashId, which is sent as hash.
 */
package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.ViolationCommentService
import com.cyvavan.app.models.activitygraph.comments.CommentUpdate
import kotlinx.coroutines.Deferred
import retrofit2.Response

class ViolationCommentApi {

    private val client = NetworkComponent.builder()
        .module(App.instance.networkModule)
        .build()
        .serviceApi()

    /**
     * Either comment may be null. The response body is nullable, so callers must check it before
     * use.
     */
    fun updateComment(key: String, driverComment: String?, managerComment: String?, hashId: String): Deferred<Response<CommentUpdate?>> =
        client.create(ViolationCommentService::class.java)
            .updateCommentAsync(key = key, driverComment = driverComment, managerComment = managerComment, hash = hashId)
}
