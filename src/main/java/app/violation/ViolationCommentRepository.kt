/*
 * Sends a violation comment update through the API and wraps the outcome in a Response. HTTP
 * errors and thrown errors become a Failure, while coroutine cancellation still propagates.
 */
package app.violation

import app.network.ViolationCommentApi
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.Response
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.models.activitygraph.comments.CommentUpdate
import kotlin.coroutines.cancellation.CancellationException

internal class ViolationCommentRepository {

    private val api = ViolationCommentApi()

    suspend fun updateComment(
            apiKey: String,
            hashId: String,
            managerComment: String?,
            driverComment: String?
    ): Response<CommentUpdate?, Failure> = try {
        // The API takes the driver comment before the manager comment, the reverse of this
        // method's parameters; getBodyOrFailure is given an UNEXPECTED failure as its fallback.
        api.updateComment(apiKey, driverComment, managerComment, hashId).await()
            .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
    } catch (exception: Throwable) {
        // Rethrown so that a cancelled caller stops instead of getting a failure Response.
        if (exception is CancellationException) throw exception
        Response(null, exception.getFailure())
    }
}
