/*
 * Carries a password reset reply as status, error and message text.
 */
package com.cyvavan.app.models.user

class ResetPasswordResponse(val status: String, val error: String, val message: String)
