/*
 * Models the cells of the calendar grid: each subclass fixes its column count and view type, and
 * Day and Year pass their own selection up as selectionType.
 */
package calendar2

import java.util.Date

sealed class CalendarItem(
    val columnCount: Int,
    @Suppress("PropertyName") val calendarType: Int,
    val selectionType: SelectionType
) {
    /**
     * Seven columns with no selection, against one column for Day and Year.
     */
    object WeekItem : CalendarItem(
        7,
        CalendarViewType.WEEK.ordinal,
        SelectionType.NONE
    )

    data class Day(
        val label: String,
        val prettyLabel: String,
        val date: Date,
        val selection: SelectionType = SelectionType.NONE,
        val state: DayState = DayState.WEEKDAY,
        val isRange: Boolean = false
    ) : CalendarItem(
        1,
        CalendarViewType.DAY.ordinal,
        selection
    )

    data class Year(
        val label: String,
        val selection: SelectionType = SelectionType.NONE,
        val state: DayState = DayState.WEEKDAY,
    ) : CalendarItem(
        1,
        CalendarViewType.YEAR.ordinal,
        selection
    )
}
