/*
 * Pair of strings, key and value, describing one API error.
 */
package com.cyvavan.app.core.networking

data class CyvavanApiError(val key: String, val value: String)
