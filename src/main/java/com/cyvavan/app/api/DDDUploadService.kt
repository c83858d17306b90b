/*
 * Uploads a file payload as a string map and queries upload status with a map of Long values. Each
 * call returns a Single that emits one response or an error.
 */
package com.cyvavan.app.api

import com.cyvavan.app.models.upload.UploadDDDResponse
import com.cyvavan.app.models.upload.UploadDDDStatusResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface DDDUploadService {

    @POST("api/v1/upload/status")
    fun analyzeStatus(@Query("apiKey") key: String, @Body uploadId: Map<String, Long>) : Single<UploadDDDStatusResponse>

    @POST("api/v1/upload")
    fun sendFile(@Query("apiKey") key: String, @Body file: Map<String, String>) :Single<UploadDDDResponse>
}
