/*
 * Carries one string, actual, printed after "is device:" in toString, plus the creation time and
 * the same resource id as CardFailedException.
 */
package com.cyvavan.app.usb

import app.core.DateUtils
import com.cyvavan.app.R
import java.util.Calendar
import java.util.Date

class DeviceException(
    private val actual: String,
) : Exception() {
    val time: Date = Calendar.getInstance().time
    val status: Int = R.string.str_error_not_connected

    override fun toString(): String =
        ("${DeviceException::class.java.simpleName} happened at: ${DateUtils.formatDateTimeStamp(time)}, " +
            "is device: $actual")
}
