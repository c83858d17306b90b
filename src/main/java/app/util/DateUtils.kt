package app.util

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Due-date arithmetic for the company driver and vehicle lists.
 */
object DateUtils {

    /**
     * Days past the due date of an entry last handled on [date]: a driver card is due 28 days
     * after its last download and a vehicle 90 days after; other types are due on the date
     * itself. Vehicle and calibration dates are plain dates, other types carry a time. A negative
     * result means the due date is still ahead; a date that cannot be read counts as 0.
     */
    fun overdueDays(date: String?, type: String): Int {
        if (date == null) return 0
        val parsed: Date = try {
            when (type) {
                "calibration", "vehicle", "vehicles" -> app.core.DateUtils.parseDate(date)
                else -> app.core.DateUtils.parseDateTime(date)
            }
        } catch (e: Exception) {
            return 0
        }
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - parsed.time).toInt()
        return when (type) {
            "driver", "drivers" -> days - 28
            "vehicle", "vehicles" -> days - 90
            else -> days
        }
    }
}
