/*
 * Only WEEKDAY and WEEKEND days get selection backgrounds and clicks.
 */
package calendar2

enum class DayState {
    PREV_MONTH,
    WEEKDAY,
    NEXT_MONTH,
    DISABLED,
    WEEKEND,
}
