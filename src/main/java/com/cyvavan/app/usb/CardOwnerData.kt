/*
 * Keeps a card id and a driver's name and surname, trims the raw name strings once during
 * construction, and builds the file name used for a card download. getDriverFileName chooses among
 * three formats by countryAlphaCode. Each builder reads the clock when it is called, so the name
 * carries the UTC minute of the call, not of construction.
 */
package com.cyvavan.app.usb

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CardOwnerData (
        val cardId: String = "",
        driverName: String = "",
        driverSurname: String = "",
        private val countryAlphaCode: Int = 0)
{
    /**
     * Assigned only in init from the constructor parameter of the same name; the public var can be
     * overwritten later.
     */
    var driverName: String
    var driverSurname: String

    init {
        // Drops the leading character and everything from the first space on
        val dName: String = driverName
        // A non-empty value needs a space at index 1 or later for substring to succeed; for
        // example "XJOHN SMITH" becomes "JOHN", while an empty value is kept as it is.
        this.driverName = if (dName.isNotEmpty())
            dName.substring(1, dName.indexOf(" "))
        else
            driverName

        val dSurname: String = driverSurname
        this.driverSurname = if (dSurname.isNotEmpty())
            dSurname.substring(1, dSurname.indexOf(" "))
        else
            driverSurname
    }

    /**
     * @return file name in the form
     * "C_<UTC yyyyMMdd_HHmm>_<first letter of name>_<surname>_<card id>.DDD"
     */
    private fun buildDefaultFileName(data: CardOwnerData): String {
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmm", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = Calendar.getInstance().time
        return "C_" +
                dateFormat.format(date) + "_" +
                data.driverName[0] + "_" +
                data.driverSurname + "_" +
                data.cardId + FILE_EU_EXTENSION
    }

    /**
     * @return file name in the form
     * "F__<first 14 characters of card id><UTC yyMMddHHmm>.C1B"
     */
    private fun buildFranceFileName(data: CardOwnerData): String {
        val dateFormat = SimpleDateFormat("yyMMddHHmm", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = Calendar.getInstance().time
        val time = dateFormat.format(date)
        // The card id must have at least 14 characters; any further characters are dropped.
        val name = "F" + "__" + data.cardId.substring(0, CARD_ID_LENGTH_FR) +
                time + FILE_FRA_EXTENSION
        return name
    }

    /**
     * @return file name in the form
     * "C_<card id>_E_<UTC yyyyMMdd_HHmm>.TGD"
     */
    private fun buildSpainFileName(data: CardOwnerData): String {
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmm", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = Calendar.getInstance().time
        val time = dateFormat.format(date)
        return "C_" + data.cardId + "_E_" + time + FILE_ESP_EXTENSION
    }

    fun getDriverFileName(): String {
        // Any other code, the default 0 included, gives the .DDD form.
        return when (countryAlphaCode) {
            FRANCE -> buildFranceFileName(this)

            SPAIN -> buildSpainFileName(this)

            else -> buildDefaultFileName(this)
        }
    }

    companion object {
        const val DEFAULT_FILE_NAME = "TACHO"

        const val FRANCE = 17
        const val SPAIN = 15

        const val CARD_ID_LENGTH_FR = 14

        private const val FILE_ESP_EXTENSION = ".TGD"
        private const val FILE_FRA_EXTENSION = ".C1B"
        const val FILE_EU_EXTENSION = ".DDD"
    }
}
