package app.core

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Whole-day arithmetic for due dates.
 */
object DayCounter {

    /** Whole days from the epoch to [date]; the difference of two results is a day count. */
    fun days(date: Date): Long = TimeUnit.MILLISECONDS.toDays(date.time)

    /** A day count without its sign, for "overdue by" texts. */
    fun wholeDays(days: Int): Int = abs(days)
}
