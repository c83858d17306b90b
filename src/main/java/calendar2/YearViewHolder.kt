/*
 * Shows a year label in selected or plain colours and sends taps to the action listener unless the
 * year is disabled.
 */
package calendar2

import com.cyvavan.app.R
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * One year in the year grid; the selected year is drawn on the selection background.
 */
class YearViewHolder(view: View) : CalendarViewHolder(view) {
    private val name: TextView by lazy { view.findViewById(R.id.name) }

    override fun bind(item: CalendarItem, actionListener: (CalendarItem, Int) -> Unit) {
        // Other item kinds leave the holder as it was.
        if (item !is CalendarItem.Year) return
        name.text = item.label
        // Only START counts as selected here; END and BETWEEN get the plain look.
        if (item.selection == SelectionType.START) {
            setDefaultBackground(name)
            name.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        } else {
            clearBackground(name)
            name.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        }
        if (item.state == DayState.DISABLED) {
            // The listener is cleared explicitly because a recycled holder may still carry one
            // from an enabled year.
            itemView.setOnClickListener(null)
        } else {
            itemView.setOnClickListener { actionListener(item, adapterPosition) }
        }
    }
}
