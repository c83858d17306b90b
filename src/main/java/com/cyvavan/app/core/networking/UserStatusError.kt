/*
 * Holds an error payload with a numeric code, a role string, the user's name and email, and an
 * optional list of roles.
 */
package com.cyvavan.app.core.networking

data class UserStatusError(
    val data: Data
) {
    data class Data(
        val errorCode: Int,
        val role: String,
        val user: User,
        val roles: List<String>?
    ) {
        data class User(
            val name: String,
            val email: String
        )
    }
}
