/*
 * Bundles the streams that SearchViewModel.transform returns; clearSearchQuery and goBack are
 * passed through unchanged from the input.
 */
package app.search

import app.ui.item.ReportItemCompact
import com.cyvavan.app.base.BaseMarkerAlt
import io.reactivex.rxjava3.core.Observable

data class SearchOutput(
    val clearSearchQuery: Observable<Any>,
    val goBack: Observable<Any>,
    val searchList: Observable<List<ReportItemCompact>>,
    val searchItemCount: Observable<String>,
    val moveTo: Observable<Triple<Long, Title, Type>>
) : BaseMarkerAlt
