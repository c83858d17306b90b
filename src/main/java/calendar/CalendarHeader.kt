package calendar

/**
 * Title of the month shown, and whether it is the first or the last month the calendar offers
 * (then there is no earlier or later month to move to).
 */
data class CalendarHeader(
    val title: String,
    val firstMonth: Boolean,
    val lastMonth: Boolean,
)
