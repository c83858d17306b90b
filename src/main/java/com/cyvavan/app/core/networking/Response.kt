/*
 * Result pair of an optional body and an optional failure.
 */
package com.cyvavan.app.core.networking

data class Response<out Body, out Failure>(val data: Body?, val failure: Failure?)
