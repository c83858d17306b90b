/*
 * Uploads a driver file through DDDUploadService and queries its analysis status, with both
 * requests subscribed on the Rx io scheduler. UploadData carries the file content and an optional
 * card log.
 */
package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.DDDUploadService
import com.cyvavan.app.models.upload.UploadDDDResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class DddUploadApi {

    private val client =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .service()

    fun uploadDddFile(
        key: String,
        uploadData: UploadData
    ): Single<UploadDDDResponse> {
        // filedata is always sent. debug_data is added only when cardLog is non-null, so a null
        // log leaves a one-entry map.
        val postData = hashMapOf("filedata" to uploadData.file)
        uploadData.cardLog?.let { postData["debug_data"] = it }
        return client.create(DDDUploadService::class.java)
            .sendFile(
                key = key,
                file = postData
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * The id is wrapped in a one-entry map under upload_id rather than sent as a bare value.
     */
    fun getUploadStatus(key: String, uploadId: Long) =
        client.create(DDDUploadService::class.java)
            .analyzeStatus( key = key,
                uploadId = mapOf("upload_id" to uploadId))
            .subscribeOn(Schedulers.io())

    class UploadData(val file: String, val cardLog: String?)
}
