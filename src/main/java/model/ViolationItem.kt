package model

/**
 * One row of the paged violation report; [date] is in milliseconds.
 */
data class ViolationItem(
    val driverId: Long,
    val driverFullName: String,
    val date: Long,
    val severity: String,
    val title: String,
    val rule: String
)
