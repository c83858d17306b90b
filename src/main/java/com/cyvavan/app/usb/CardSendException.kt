/*
 * Reports a failure while sending to the card, with error text and a file name that may be null;
 * time is set at construction.
 */
package com.cyvavan.app.usb

import app.core.DateUtils
import com.cyvavan.app.R
import java.util.Calendar
import java.util.Date

class CardSendException(
    private val error: String,
    private val file: String?,
) : Exception() {
    val time: Date = Calendar.getInstance().time
    val status: Int = R.string.str_error_card_send

    override fun toString(): String =
        ("${CardSendException::class.java.simpleName} happened at: ${DateUtils.formatDateTimeStamp(time)}, with error: $error, " +
            "file name: $file")
}
