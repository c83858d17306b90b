/*
 * Models the two kinds of profile shown: a company with driver and vehicle counts, or a driver
 * with an optional email.
 */
package com.cyvavan.app.features.profile.model

sealed class ProfileData(open val fullName: String) {

    data class Company(
        override val fullName: String,
        val driverCount: String,
        val vehicleCount: String
    ) : ProfileData(fullName)

    data class Driver(
        override val fullName: String,
        val email: String?
    ) : ProfileData(fullName)
}
