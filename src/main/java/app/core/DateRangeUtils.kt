package app.core

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date-range bounds for the filterable lists, in seconds since the epoch (UTC).
 */
object DateRangeUtils {

    /** Length of the range a list starts with: the last four weeks, today included. */
    private const val DEFAULT_RANGE_DAYS = 27L

    /**
     * The start (start = true) or end of the default range, as noon UTC of its day: today minus
     * four weeks, or today.
     */
    fun defaultDate(start: Boolean): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.set(Calendar.HOUR_OF_DAY, 12)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        if (start) {
            calendar.add(Calendar.DAY_OF_YEAR, -DEFAULT_RANGE_DAYS.toInt())
        }
        return TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis)
    }

    /** 00:00:00 UTC of the day holding [seconds]. */
    fun startOfDay(seconds: Long): Long {
        val day = TimeUnit.DAYS.toSeconds(1)
        return Math.floorDiv(seconds, day) * day
    }

    /** 23:59:59 UTC of the day holding [seconds]. */
    fun endOfDay(seconds: Long): Long = startOfDay(seconds) + TimeUnit.DAYS.toSeconds(1) - 1
}
