/*
 * Tells ListAdapter's differ how the calendar items changed.
 */
package calendar2

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<CalendarItem>() {
    override fun areContentsTheSame(oldItem: CalendarItem, newItem: CalendarItem): Boolean {
        // Two Days compare all their data-class fields; any other pair compares only
        // selectionType, so two Years with different labels count as unchanged.
        return if (oldItem is CalendarItem.Day && newItem is CalendarItem.Day) {
            oldItem == newItem &&
                    oldItem.selection == newItem.selection &&
                    oldItem.isRange == newItem.isRange
        } else {
            oldItem.selectionType == newItem.selectionType
        }
    }

    override fun areItemsTheSame(oldItem: CalendarItem, newItem: CalendarItem): Boolean {
        // Matching is by class alone, so any Day matches any other Day.
        return oldItem::class.java == newItem::class.java
    }
}
