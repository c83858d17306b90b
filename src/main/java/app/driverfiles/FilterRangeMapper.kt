/*
 * Reads start_date and end_date longs from an Intent, falling back to DateRangeUtils defaults when
 * absent.
 */
package app.driverfiles

import android.content.Intent
import app.core.DateRangeUtils

object FilterRangeMapper : (Intent) -> Pair<Long, Long> {

	override fun invoke(intent: Intent) = Pair(
		intent.getLongExtra("start_date", DateRangeUtils.defaultDate(true)),
		intent.getLongExtra("end_date", DateRangeUtils.defaultDate(false)))
}
