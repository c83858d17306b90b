/*
 * Account kinds; value is the text sent as the request's type field.
 */
package com.cyvavan.app.features.register.models

enum class UserKind(val value: String) {
    PRIVATE("private"),
    BUSINESS("business")
}
