/*
 * Carries the terms of service as HTML text, plus an error string.
 */
package com.cyvavan.app.models.user

class TermsOfServiceResponse(val html: String, val error: String)
