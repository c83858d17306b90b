/*
 * Maps a checked radio button id to a day type name; any unknown id falls back to idleDay.
 */
package com.cyvavan.app.ui.wtd.daily.editor

import com.cyvavan.app.R

internal object DayTypeNameMapper : (Int) -> String {
    override fun invoke(it: Int): String = when (it) {
        R.id.radioButton -> "idleDay"
        R.id.secondRadioButton -> "holiday"
        R.id.thirdRadioButton -> "sickDay"
        else -> "idleDay"
    }
}
