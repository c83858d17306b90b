package app.search

import app.ui.item.ReportItemCompact
import com.cyvavan.app.base.BaseMarkerAlt
import s7.h_2

/**
 * Built by SearchViewModel.transform; moveTo carries id, title and type.
 */
data class SearchOutput(
    val clearSearchQuery: h_2<Any>,
    val goBack: h_2<Any>,
    val searchList: h_2<List<ReportItemCompact>>,
    val searchItemCount: h_2<String>,
    val moveTo: h_2<Triple<Long, Title, Type>>
) : BaseMarkerAlt
