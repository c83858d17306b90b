/*
 * Gathers a driver's dashboard data: remaining-time entries, violation counts grouped by key,
 * recent violation reports, and a total count kept as text.
 */
package com.cyvavan.app.models.dashboard.driver

import com.cyvavan.app.models.dashboard.business.GenericViolationItem
import com.cyvavan.app.models.violation.ViolationReport

data class DashboardPrivate(
    val remainingTimes: List<RemainingTimesObject>,
    val driverViolations : List<GenericViolationItem>,
    val lastDriverViolations : List<ViolationReport>,
    val totalViolationCount: String
)
