package app.core

import java.util.Calendar
import java.util.Date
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

    // The violation screens (FROM / TO extras) keep and show their range in milliseconds, in UTC.

    /** The last four weeks, today included: 00:00:00.000 UTC of the first day, in milliseconds. */
    fun periodFrom(): Long = TimeUnit.SECONDS.toMillis(startOfDay(defaultDate(true)))

    /** The last four weeks, today included: 23:59:59.999 UTC of today, in milliseconds. */
    fun periodTo(): Long = TimeUnit.SECONDS.toMillis(startOfDay(defaultDate(false)) + TimeUnit.DAYS.toSeconds(1)) - 1

    fun lastFourWeeksStart(): Long = periodFrom()

    fun lastFourWeeksEnd(): Long = periodTo()

    /**
     * The calendar day of [date] (a graph day, parsed as midnight in the device's zone) as that
     * same day in UTC: 00:00:00.000 UTC, in milliseconds.
     */
    fun startOfDay(date: Date): Long = utcDayOf(date, 0, 0, 0, 0)

    /** The calendar day of [date] as that same day in UTC: 23:59:59.999 UTC, in milliseconds. */
    fun endOfDay(date: Date): Long = utcDayOf(date, 23, 59, 59, 999)

    fun fromDate(date: Date): Long = startOfDay(date)

    fun toDate(date: Date): Long = endOfDay(date)

    private fun utcDayOf(date: Date, hour: Int, minute: Int, second: Int, ms: Int): Long {
        val local = Calendar.getInstance().apply { time = date }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(local[Calendar.YEAR], local[Calendar.MONTH], local[Calendar.DAY_OF_MONTH], hour, minute, second)
            set(Calendar.MILLISECOND, ms)
        }.timeInMillis
    }
}
