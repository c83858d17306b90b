package com.cyvavan.app.ui.wtd.daily.editor

import com.cyvavan.app.R

internal object DayTypeNameMapper : (Int) -> String {
    override fun invoke(it: Int): String = when (it) {
        R.id.rbIdleDay -> "idleDay"
        R.id.rbHoliday -> "holiday"
        R.id.rbSickDay -> "sickDay"
        else -> "idleDay"
    }
}
