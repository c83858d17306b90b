package com.cyvavan.app.models.user

// User status response
class UserStatusResponse(
        val status: String,
        val username: String,
        val email: String,
        val companyType: String,

        val expiresAt: Long,

        val pricePerDriver: String,
        val priceType: String,
        val driverCount: String,
        val companyName: String,
        val companyId: Long,
        val distributorName: String,
        val distributorId: Long,

        val countryAlphaCode: String,
        val countryCode: Int,

        val driverId: Long,
        val filesCount: Int,
        val language: String?,

        val roles: List<String>?,
        val driverCardNumber: String?,
        val hasData: Boolean,

        val notificationCount: Int,
        val notificationTimestamp: Long,

        val vehicleCount: Int,
        val subscriptionPlanId: String,
        val timezone: String,
        val emailConfirmed: Boolean,
        val subscription_type: String,

        val userId: String?,

        val isTrialStarted: Boolean,

        val hasPersonalData: Boolean,
        val debug: Int? )
