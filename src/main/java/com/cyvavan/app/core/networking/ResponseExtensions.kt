/*
 * Turns Retrofit responses and thrown exceptions into the app's Response and Failure types.
 * getBodyOrFailure returns data only for a successful call with a non-null body. A successful call
 * with an empty body returns the caller's defaultValue. Codes 401, 403 and 406 give UNAUTHORIZED,
 * and any other error code gives a generic HTTP failure without reading the error body. getFailure
 * maps timeouts and unresolved hosts to CONNECTION and everything else to UNEXPECTED.
 */
@file:JvmName("ResponseKt")

package com.cyvavan.app.core.networking

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import com.cyvavan.app.core.networking.Response

fun <Body> retrofit2.Response<Body>.getBodyOrFailure(defaultValue: Failure): Response<Body, Failure> {
    if (isSuccessful) {
        val body = body()
        return if (body != null) {
            com.cyvavan.app.core.networking.Response(data = body, failure = null)
        } else com.cyvavan.app.core.networking.Response(data = null, failure = defaultValue)
    } else {
        val errorCode = code()
        return when (errorCode) {
            UnauthorizedTypes.DEFAULT.code,
            UnauthorizedTypes.DRIVER.code,
            UnauthorizedTypes.COMPANY.code -> com.cyvavan.app.core.networking.Response(
                data = null,
                failure = com.cyvavan.app.core.networking.Failure(
                    com.cyvavan.app.core.networking.Failure.Kind.UNAUTHORIZED,
                    "Authorization is required"
                )
            )
            else -> com.cyvavan.app.core.networking.Response(
                null,
                com.cyvavan.app.core.networking.Failure(
                    com.cyvavan.app.core.networking.Failure.Kind.HTTP,
                    "Unexpected error occurred, please try again later"
                )
            )
        }
    }
}

fun Throwable.getFailure(): Failure = when (this) {
    is SocketTimeoutException -> Failure(Failure.Kind.CONNECTION, "No internet connection")
    is UnknownHostException -> Failure(Failure.Kind.CONNECTION, "No internet connection")
    else -> Failure(Failure.Kind.UNEXPECTED, localizedMessage)
}
