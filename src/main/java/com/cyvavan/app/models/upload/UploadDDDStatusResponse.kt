/*
 * Carries an upload's status, integer error code and a possibly null driver.
 */
package com.cyvavan.app.models.upload

class UploadDDDStatusResponse(val status: String, val error: Int, val driver: Driver?) {
    companion object {
        const val FAILED = "failed"
        const val FINISHED = "finished"
    }
}
