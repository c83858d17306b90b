package com.cyvavan.app.views.calendar.ui.pickers.year

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import calendar2.CalendarAdapter
import calendar2.CalendarItem

/**
 * Grid of the years the calendar offers.
 */
class CalendarYearPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        itemAnimator = null
    }

    /** Shows [items] through the picker's adapter; nothing happens before the adapter is set. */
    fun submitItems(items: List<CalendarItem>) {
        (adapter as? CalendarAdapter)?.submitList(items)
    }
}
