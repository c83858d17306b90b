/*
 * Reports a failed card file access with the file name and the sw1 and sw2 strings; time is taken
 * when the exception is created, not when it is thrown.
 */
package com.cyvavan.app.usb

import app.core.DateUtils
import com.cyvavan.app.R
import java.util.Calendar
import java.util.Date

class CardFailedException(
    private val file: String,
    private val sw1: String,
    private val sw2: String,
) : Exception() {
    val time: Date = Calendar.getInstance().time
    val status: Int = R.string.str_error_not_connected

    override fun toString(): String =
        ("${CardFailedException::class.java.simpleName} happened at: ${DateUtils.formatDateTimeStamp(time)}, for file: $file, " +
            "SW1 = $sw1, SW2 = $sw2")
}
