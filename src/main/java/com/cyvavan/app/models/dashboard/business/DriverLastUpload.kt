/*
 * Pairs a driver's id and name with lastUpload and key/value violations.
 */
package com.cyvavan.app.models.dashboard.business

data class DriverLastUpload(val id: Long, val name: String, val lastUpload: Long, val violations: List<DueObjects>)
