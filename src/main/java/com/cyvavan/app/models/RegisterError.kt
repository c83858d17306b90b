package com.cyvavan.app.models

/**
 * Registration errors by form field ("email", "name", ...), each with its messages.
 */
typealias RegisterError = Map<String, List<String>>
