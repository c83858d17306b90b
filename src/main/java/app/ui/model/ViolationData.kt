package app.ui.model

/**
 * One violation of a driver as listed on the dashboard: [date] in milliseconds, [type] the
 * severity name.
 */
data class ViolationData(
    val id: Long,
    val driverType: String,
    val date: Long,
    val type: String,
    val briefName: String,
    val description: String
)
