/*
 * Reads a day's dayTypeId string, for use as a selector function.
 */
package com.cyvavan.app.ui.wtd.daily.editor

import com.cyvavan.app.models.wtd.WTDDay

internal object DayTypeIdSelector : (WTDDay) -> String {
    override fun invoke(it: WTDDay): String = it.dayTypeId
}
