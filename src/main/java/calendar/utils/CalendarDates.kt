package calendar.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Month arithmetic and labels for the calendar grid.
 */
object CalendarDates {

    /** Whole calendar months from [start] to [end], e.g. January 2006 to March 2006 gives 2. */
    fun monthsBetween(end: Calendar, start: Calendar): Int =
        (end[Calendar.YEAR] - start[Calendar.YEAR]) * 12 + (end[Calendar.MONTH] - start[Calendar.MONTH])

    /** True when the day of [cal] comes after the day of [limit]; times of day are ignored. */
    fun isAfter(cal: Calendar, limit: Calendar): Boolean {
        if (cal[Calendar.YEAR] != limit[Calendar.YEAR]) return cal[Calendar.YEAR] > limit[Calendar.YEAR]
        return cal[Calendar.DAY_OF_YEAR] > limit[Calendar.DAY_OF_YEAR]
    }

    /** Full date of the day, as read out for the cell (e.g. "Monday, 3 March 2025"). */
    fun formatDate(cal: Calendar): String =
        SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault()).apply { timeZone = cal.timeZone }.format(cal.time)

    /** Header title of a month, e.g. "March 2025". */
    fun formatMonthYear(cal: Calendar): String =
        SimpleDateFormat("LLLL yyyy", Locale.getDefault()).apply { timeZone = cal.timeZone }.format(cal.time)
}
