/*
 * Holder for unknown view types; bind leaves its view untouched.
 */
package calendar2

import android.view.View

class EmptyViewHolder(view: View) : CalendarViewHolder(view) {
    override fun bind(item: CalendarItem, actionListener: (CalendarItem, Int) -> Unit) {}
}
