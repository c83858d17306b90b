package com.cyvavan.app.ui.wtd.daily.editor

import com.cyvavan.app.models.wtd.WTDDay

/**
 * Combines the day and its position with the given id into a triple.
 */
internal class DayIdTripleMapper(
    private val day: WTDDay,
    private val position: Int,
) : (Long) -> Triple<WTDDay, Int, Long> {
    override fun invoke(it: Long): Triple<WTDDay, Int, Long> = Triple(day, position, it)
}
