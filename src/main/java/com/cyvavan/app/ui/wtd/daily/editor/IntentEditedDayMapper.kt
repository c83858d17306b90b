/*
 * Stores the day in the held intent under edited_item and pairs that same intent with the day.
 */
package com.cyvavan.app.ui.wtd.daily.editor

import android.content.Intent
import com.cyvavan.app.models.wtd.WTDDay

internal class IntentEditedDayMapper(
    private val intent: Intent,
) : (WTDDay) -> Pair<Intent, WTDDay> {
    override fun invoke(it: WTDDay): Pair<Intent, WTDDay> = Pair(intent.putExtra("edited_item", it), it)
}
