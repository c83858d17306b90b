/*
 * A user's name and email, both non-null strings.
 */
package com.cyvavan.app.features.register.confirm.models

data class UserData(
    val name: String,
    val email: String
)
