/*
 * Error result: a category plus an optional message.
 */
package com.cyvavan.app.core.networking

data class Failure(
    val kind: Kind,
    val message: String?
) {
    enum class Kind {
        CONNECTION,
        HTTP,
        UNEXPECTED,
        UNAUTHORIZED
    }
}
