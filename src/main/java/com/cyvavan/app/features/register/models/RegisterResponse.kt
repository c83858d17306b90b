/*
 * Registration reply: status text, optional API key and user id, and lists of error messages.
 */
package com.cyvavan.app.features.register.models

data class RegisterResponse(
    val status: String,
    val apiKey: String?,
    val userId: String?,
    val errors: Map<String, List<String>>?
)
