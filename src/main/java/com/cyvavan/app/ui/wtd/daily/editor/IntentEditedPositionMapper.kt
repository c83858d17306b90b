/*
 * Writes the position into the held intent under edited_position and pairs that intent with the
 * day given at construction.
 */
package com.cyvavan.app.ui.wtd.daily.editor

import android.content.Intent
import com.cyvavan.app.models.wtd.WTDDay

internal class IntentEditedPositionMapper(
    private val intent: Intent,
    private val day: WTDDay,
) : (Int) -> Pair<Intent, WTDDay> {
    override fun invoke(it: Int): Pair<Intent, WTDDay> = Pair(intent.putExtra("edited_position", it), day)
}
