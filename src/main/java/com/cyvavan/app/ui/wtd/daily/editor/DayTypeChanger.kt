/*
 * Rebuilds a day with the chosen type while keeping both ids; holiday and sickDay get a duration
 * of 28800, any other type gets 0.
 */
package com.cyvavan.app.ui.wtd.daily.editor

import com.cyvavan.app.models.wtd.WTDDay

internal class DayTypeChanger(
    private val type: String,
) : (WTDDay) -> WTDDay {
    override fun invoke(it: WTDDay): WTDDay {
        val duration = when (type) {
            "holiday", "sickDay" -> 28800
            else -> 0
        }
        return WTDDay(type, it.dayId, it.localDayId, duration)
    }
}
