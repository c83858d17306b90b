/*
 * Adds seven equal-width short weekday labels to the row the first time it is bound and keeps them
 * on later binds.
 */
package calendar2

import com.cyvavan.app.R
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The row of weekday titles above a month. The grid starts on Sunday, so the titles do too.
 */
class WeekViewHolder(view: View) : CalendarViewHolder(view) {
    private val row: LinearLayout by lazy { view.findViewById(R.id.week_days) }

    override fun bind(item: CalendarItem, actionListener: (CalendarItem, Int) -> Unit) {
        // A row that already has labels is left alone, so rebinding a recycled holder never adds a
        // second set.
        if (row.childCount > 0) return
        // shortWeekdays is indexed by the Calendar day constants, with index 0 unused, so
        // names[Calendar.SUNDAY] is Sunday's label.
        val names = DateFormatSymbols.getInstance().shortWeekdays
        val days = listOf(
            Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY
        )
        for (day in days) {
            row.addView(TextView(row.context).apply {
                text = names[day]
                gravity = Gravity.CENTER
                // Width 0 with weight 1 splits the row evenly among the seven labels.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            })
        }
    }
}
