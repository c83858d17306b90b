package app.network

import P7.a_2
import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.DDDUploadService
import com.cyvavan.app.models.upload.UploadDDDResponse
import s7.h_2

class DddUploadApi {

    private val client =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .rxRetrofit

    fun uploadDddFile(
        key: String,
        uploadData: UploadData
    ): h_2<UploadDDDResponse> {
        // filedata is always sent. debug_data is added only when cardLog is non-null, so a null
        // log leaves that key out entirely.
        val postData = hashMapOf("filedata" to uploadData.file)
        uploadData.cardLog?.let { postData["debug_data"] = it }
        return client.b(DDDUploadService::class.java)
            .sendFile(
                key = key,
                postData = postData
            )
            .N(a_2.b())
    }

    fun getUploadStatus(key: String, uploadId: Long) =
        client.b(DDDUploadService::class.java)
            .analyzeStatus( key = key,
                post = mapOf("upload_id" to uploadId))
            .N(a_2.b())

    /**
     * file is the string posted as filedata.
     */
    class UploadData(val file: String, val cardLog: String?)
}
