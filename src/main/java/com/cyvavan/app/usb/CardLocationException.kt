/*
 * Carries no details beyond its creation time, shown by toString, and a string resource id in
 * status.
 */
package com.cyvavan.app.usb

import app.core.DateUtils
import com.cyvavan.app.R
import java.util.Calendar
import java.util.Date

class CardLocationException : Exception() {
    val time: Date = Calendar.getInstance().time
    val status: Int = R.string.err_card_location

    override fun toString(): String =
        "${CardLocationException::class.java.simpleName} happened at: ${DateUtils.formatDateTimeStamp(time)}"
}
