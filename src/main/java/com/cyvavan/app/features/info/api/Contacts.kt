/*
 * Holds the contact fields read from the contacts endpoint's response body.
 */
package com.cyvavan.app.features.info.api

data class Contacts(
    val showContacts: Int,
    val contactPhone: String?,
    val contactEmail: String?
)
