/*
 * Base for all calendar holders; bind receives the item and the click callback.
 */
package calendar2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CalendarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: CalendarItem, actionListener: (CalendarItem, Int) -> Unit)
}
