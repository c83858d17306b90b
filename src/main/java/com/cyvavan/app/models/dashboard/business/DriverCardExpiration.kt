/*
 * Holds one driver's card expiry: id, name, validTo time, days left.
 */
package com.cyvavan.app.models.dashboard.business

data class DriverCardExpiration(val id: Long, val name: String, val validTo: Long, val daysLeft: Int)
