/*
 * Reduces a WTD response to its weeks, a next-page flag and lookbehind.
 */
package app.network

import com.cyvavan.app.models.wtd.WTDResponse
import com.cyvavan.app.models.wtd.WTDWeek

internal object WtdResponseMapper : (WTDResponse) -> Triple<List<WTDWeek>, Boolean, Int> {
    override fun invoke(response: WTDResponse): Triple<List<WTDWeek>, Boolean, Int> {
        // A null navigationObj and a null next both give false for the next-page flag.
        return Triple(
            first = response.weeks,
            second = response.navigationObj?.next != null,
            third = response.lookbehind
        )
    }
}
