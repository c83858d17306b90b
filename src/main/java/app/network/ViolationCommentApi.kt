package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.ViolationCommentService
import com.cyvavan.app.models.activitygraph.comments.CommentUpdate
import oa.z_2
import y9.Q_2

class ViolationCommentApi {

    private val client = NetworkComponent.builder()
        .module(App.instance.networkModule)
        .build()
        .coroutineRetrofit

    /**
     * Either comment may be null and is passed through as null; hashId is sent unchanged.
     */
    fun updateComment(key: String, driverComment: String?, managerComment: String?, hashId: String): Q_2<z_2<CommentUpdate>> =
        client.b(ViolationCommentService::class.java)
            .updateCommentAsync(key = key, driverComment = driverComment, managerComment = managerComment, hashId = hashId)
}
