/*
 * Reports a wrong card, holding the actual owner string and the expected CardOwnerData; toString
 * calls getDriverFileName, so the printed file name uses the clock at print time, not at creation.
 */
package com.cyvavan.app.usb

import app.core.DateUtils
import com.cyvavan.app.R
import java.util.Calendar
import java.util.Date

class NotDriverCardException(
    private val owner: CardOwnerData,
    private val actual: String,
) : Exception() {
    val time: Date = Calendar.getInstance().time
    val status: Int = R.string.str_error_wrong_card

    override fun toString(): String =
        ("${NotDriverCardException::class.java.simpleName} happened at: ${DateUtils.formatDateTimeStamp(time)}, " +
            "actual owner: $actual, tried to download driver with name: ${owner.driverName}, " +
            "surname: ${owner.driverSurname}, card ID: ${owner.cardId}, file: ${owner.getDriverFileName()}")
}
