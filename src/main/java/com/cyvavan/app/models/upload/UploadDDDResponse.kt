/*
 * Carries an upload reply's status, numeric id and error text.
 */
package com.cyvavan.app.models.upload

class UploadDDDResponse(val status: String, val id: Long, val error: String)
