/*
 * Turns each entry of a menu response into a report item tagged with the given type. An item is
 * grouped as overdue when DateUtils reports positive overdue days for its date and type.
 */
package app.search

import app.util.DateUtils
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import com.cyvavan.app.models.report.GenericReportItemModel

typealias Title = String
typealias Type = String
object MenuToReportMapper : (Pair<GenericBusinessMenuResponse, Type>) -> List<GenericReportItemModel> {
    override fun invoke(pair: Pair<GenericBusinessMenuResponse, Type>): List<GenericReportItemModel> =
        pair.first.data.map {
            GenericReportItemModel(
                title = it.title,
                subtitle = it.subtitle,
                date = it.date,
                group = if (DateUtils.overdueDays(it.date, pair.second) > 0) "overdue" else "not_relevant",
                type = pair.second,
                id = it.id
            )
        }
}
