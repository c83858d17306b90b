/*
 * Extracts the id, title and type of a compact report item as a navigation target.
 */
package app.search

import app.ui.item.ReportItemCompact

object ReportToOptionMapper : (ReportItemCompact) -> Triple<Long, Title, Type> {
    override fun invoke(it: ReportItemCompact): Triple<Long, Title, Type> =
        Triple(it.getItem().id, it.getItem().title, it.getItem().type)
}
