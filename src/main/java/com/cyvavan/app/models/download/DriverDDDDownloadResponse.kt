/*
 * Wraps one non-null string, file, as the whole body of a download response.
 */
package com.cyvavan.app.models.download

data class DriverDDDDownloadResponse(
    val file: String,
)
