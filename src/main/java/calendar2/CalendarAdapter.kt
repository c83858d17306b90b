/*
 * Turns CalendarItem lists into RecyclerView rows: getItemViewType returns each item's
 * calendarType, onCreateViewHolder maps that ordinal to a holder and layout, and onBindViewHolder
 * hands the holder the current actionListener.
 */
package calendar2

import com.cyvavan.app.R
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class CalendarAdapter : ListAdapter<CalendarItem, CalendarViewHolder>(DiffCallback()) {
    /**
     * A no-op by default; rows that were bound earlier keep the old listener until they are bound
     * again.
     */
    var actionListener: ((CalendarItem, Int) -> Unit) = { _, _ -> }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, actionListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {

        // Any type other than WEEK, DAY or YEAR gets an empty holder.
        return if (viewType == CalendarViewType.WEEK.ordinal) {
            WeekViewHolder(parent.inflate2(R.layout.calendar_week_day))
        } else if (viewType == CalendarViewType.DAY.ordinal) {
            DayViewHolder(parent.inflate2(R.layout.calendar_month_day))
        } else if (viewType == CalendarViewType.YEAR.ordinal) {
            YearViewHolder(parent.inflate2(R.layout.calendar_year_item))
        } else {
            EmptyViewHolder(parent.inflate2(R.layout.calendar_empty))
        }
    }


    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.calendarType
    }

    // Submit a copy of the list
    override fun submitList(list: List<CalendarItem>?) {
        // The copy keeps later edits to the caller's list out of the list the differ holds.
        super.submitList(list?.toMutableList())
    }
}
