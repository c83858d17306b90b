/*
 * Carries a registration reply: status, API key and nullable error details.
 */
package com.cyvavan.app.models.user

import com.cyvavan.app.models.RegisterError

class RegisterUserResponse(val status: String, val apiKey: String, val errors: RegisterError?)
