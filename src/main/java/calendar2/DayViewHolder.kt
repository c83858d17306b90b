/*
 * Draws one day cell. bind sets the label, paints two half-width views and the label background to
 * show a selected range, picks the text color and attaches the click callback. The START, END,
 * BETWEEN and NONE branches each set all three backgrounds, so a recycled holder does not keep the
 * previous day's look.
 */
package calendar2

import com.cyvavan.app.R
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

class DayViewHolder(view: View) : CalendarViewHolder(view) {
    /**
     * Looked up on first use, then cached for the holder's lifetime.
     */
    private val name: TextView by lazy { view.findViewById(R.id.name) }
    private val halfLeftBg: View by lazy { view.findViewById(R.id.half_left_background) }

    private val halfRightBg: View by lazy { view.findViewById(R.id.half_right_background) }

    private fun View.applyPlainBackground() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white_smoke))
    }

    private fun resolveTextColor(item: CalendarItem.Day): Int {
        // START and END get white text whatever their state; for example, a START on a WEEKEND is
        // white, not french_rose.
        val textColor: Int = if (item.selection == SelectionType.START || item.selection == SelectionType.END) {
            ContextCompat.getColor(itemView.context, R.color.white)
        } else {
            val color = when (item.state) {
                DayState.PREV_MONTH -> R.color.gray
                DayState.NEXT_MONTH -> R.color.gray
                DayState.DISABLED -> R.color.gray
                DayState.WEEKEND -> R.color.french_rose // dimanche et samedi en rose
                else -> R.color.black
            }
            ContextCompat.getColor(itemView.context, color)
        }

        return textColor
    }

    private fun View.applyHighlightBackground() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.quick_silver))
    }

    override fun bind(
        item: CalendarItem,
        actionListener: (CalendarItem, Int) -> Unit
    ) {
        if (item is CalendarItem.Day) {
            name.text = item.label
            if (item.state == DayState.WEEKDAY || item.state == DayState.WEEKEND) {
                when (item.selection) {
                    // The right half is highlighted only when isRange, so a lone start day shows
                    // no band.
                    SelectionType.START -> {
                        setDefaultBackground(name)
                        halfLeftBg.applyPlainBackground()
                        if (item.isRange) {
                            halfRightBg.applyHighlightBackground()
                        } else {
                            halfRightBg.applyPlainBackground()
                        }
                    }

                    // Mirrors START: the band comes in from the left.
                    SelectionType.END -> {
                        setDefaultBackground(name)
                        halfLeftBg.applyHighlightBackground()
                        halfRightBg.applyPlainBackground()
                    }

                    // Inner days show a continuous band with the label background cleared.
                    SelectionType.BETWEEN -> {
                        clearBackground(name)
                        halfLeftBg.applyHighlightBackground()
                        halfRightBg.applyHighlightBackground()
                    }

                    SelectionType.NONE -> {
                        halfLeftBg.applyPlainBackground()
                        halfRightBg.applyPlainBackground()
                        clearBackground(name)
                    }

                    else -> {

                    }
                }
            } else {
                // Days from other months and disabled days never show a selection, whatever their
                // selection value.
                halfLeftBg.applyPlainBackground()
                halfRightBg.applyPlainBackground()
                clearBackground(name)
            }

            name.setTextColor(resolveTextColor(item))

            // Other states clear the listener so that a recycled holder keeps no stale click.
            when(item.state){
                DayState.WEEKDAY, DayState.WEEKEND -> {
                    itemView.setOnClickListener {
                        // Read at click time, so this is the row's current position, or -1 if the
                        // row was removed.
                        actionListener(item, adapterPosition)
                    }
                }
                else -> {
                    itemView.setOnClickListener(null)
                }
            }
        }
    }
}
