package com.cyvavan.app.views.calendar.ui.pickers.date

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of the days of one month; the screen sets its seven-column layout manager and adapter.
 * Item animations are off so a selection change does not flash the cells.
 */
class CalendarPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        itemAnimator = null
    }
}
