/*
 * Signals that the card was removed; it holds only its creation time and a string resource id.
 */
package com.cyvavan.app.usb

import app.core.DateUtils
import com.cyvavan.app.R
import java.util.Calendar
import java.util.Date

class CardRemovedException : Exception() {
    val time: Date = Calendar.getInstance().time
    val status: Int = R.string.str_card_removed

    override fun toString(): String =
        "${CardRemovedException::class.java.simpleName} happened at: ${DateUtils.formatDateTimeStamp(time)}"
}
