/*
 * Describes one reported violation: its timestamp, severity name, title, summary and the driver
 * involved.
 */
package com.cyvavan.app.models.violation

data class ViolationReport(
    val timestamp: Long,
    val severityName: String,
    val title: String,
    val shortDescription: String,
    val driver: DriverShort
)
