package com.cyvavan.app.ui.wtd.daily.editor

import android.content.Intent
import com.cyvavan.app.models.wtd.WTDDay

/**
 * Combines the intent and the day with the given id into a triple.
 */
internal class IntentDayIdTripleMapper(
    private val intent: Intent,
    private val day: WTDDay,
) : (Long) -> Triple<Intent, WTDDay, Long> {
    override fun invoke(it: Long): Triple<Intent, WTDDay, Long> = Triple(intent, day, it)
}
