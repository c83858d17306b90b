package util

import app.core.Quadruple
import com.cyvavan.app.R
import com.cyvavan.app.usb.CardAnalyzeException
import com.cyvavan.app.usb.CardFailedException
import com.cyvavan.app.usb.CardLocationException
import com.cyvavan.app.usb.CardReaderDetachException
import com.cyvavan.app.usb.CardReaderFaultyException
import com.cyvavan.app.usb.CardRemovedException
import com.cyvavan.app.usb.CardSendException
import com.cyvavan.app.usb.DeviceException
import com.cyvavan.app.usb.NotDriverCardException

/**
 * Describes a card download error as (type, message string resource, report text, is a wrong
 * driver card). The type is the exception's class name; the report text is its toString(), which
 * carries the details each card exception records.
 */
fun mapCardError(error: Exception): Quadruple<String, Int, String, Boolean> {
    val status = when (error) {
        is CardAnalyzeException -> error.status
        is CardFailedException -> error.status
        is CardLocationException -> error.status
        is CardReaderDetachException -> error.status
        is CardReaderFaultyException -> error.status
        is CardRemovedException -> error.status
        is CardSendException -> error.status
        is DeviceException -> error.status
        is NotDriverCardException -> error.status
        else -> R.string.str_error_not_connected
    }
    return Quadruple(
        error.javaClass.simpleName,
        status,
        error.toString(),
        error is NotDriverCardException
    )
}
