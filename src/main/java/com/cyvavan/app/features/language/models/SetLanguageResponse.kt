/*
 * Carries only a status string and is compared by value as a data class.
 */
package com.cyvavan.app.features.language.models

data class SetLanguageResponse(
    val status: String,
)
