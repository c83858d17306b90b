/*
 * The ordinals are the view type ints that CalendarAdapter matches.
 */
package calendar2

enum class CalendarViewType {
    WEEK,
    DAY,
    YEAR,
}
