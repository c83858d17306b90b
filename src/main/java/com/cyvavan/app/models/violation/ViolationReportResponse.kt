/*
 * Wraps a list of violation reports with a separate total count and optional pagination data.
 */
package com.cyvavan.app.models.violation

import com.cyvavan.app.models.download.PaginationObject

data class ViolationReportResponse(
    val violations: List<ViolationReport>,
    val totalViolations: Int,
    val navigationObj: PaginationObject?,
)
