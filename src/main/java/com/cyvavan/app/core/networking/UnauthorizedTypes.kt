/*
 * HTTP status codes treated as unauthorized: 401, 403 and 406.
 */
package com.cyvavan.app.core.networking

enum class UnauthorizedTypes(val code: Int) {
    DEFAULT(401),
    COMPANY(403),
    DRIVER(406)
}
