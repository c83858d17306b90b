/*
 * Holds a driver's id, name, score, diff and key/value violation entries.
 */
package com.cyvavan.app.models.dashboard.business

data class DriverRiskScore(val id: Long, val score: Int, val name: String, val diff: Int, val violations: List<DueObjects>)
