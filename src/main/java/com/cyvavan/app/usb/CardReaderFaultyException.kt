/*
 * Describes a faulty reader reply: the command sent, a nullable response that prints as null when
 * absent, and a type string, plus the creation time and a string resource id.
 */
package com.cyvavan.app.usb

import app.core.DateUtils
import com.cyvavan.app.R
import java.util.Calendar
import java.util.Date

class CardReaderFaultyException(
    private val command: String,
    private val response: String?,
    private val type: String,
) : Exception() {
    val time: Date = Calendar.getInstance().time
    val status: Int = R.string.str_error_not_connected

    override fun toString(): String =
        ("${CardReaderFaultyException::class.java.simpleName} happened at: ${DateUtils.formatDateTimeStamp(time)}, for command: $command, " +
            "with response: $response, to type: $type")
}
