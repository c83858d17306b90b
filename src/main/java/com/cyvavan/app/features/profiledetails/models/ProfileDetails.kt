/*
 * Profile data in two forms that share userName and email; only the private form holds phone,
 * address and country.
 */
package com.cyvavan.app.features.profiledetails.models

sealed class ProfileDetails(open val userName: String, open val email: String) {
    data class Private(
        override val userName: String,
        override val email: String,
        val phone: String,
        val address: String,
        val country: String,
    ) : ProfileDetails(userName, email)

    /**
     * Adds no fields beyond the shared two.
     */
    data class Company(override val userName: String, override val email: String) : ProfileDetails(
        userName,
        email
    )
}
