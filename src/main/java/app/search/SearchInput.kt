/*
 * Bundles the event streams that SearchViewModel.transform consumes; transform casts its
 * BaseMarker argument to this class.
 */
package app.search

import com.cyvavan.app.base.BaseMarker
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import io.reactivex.rxjava3.core.Observable

data class SearchInput(
    val searchQuery: Observable<String>,
    val clearSearchQuery: Observable<Any>,
    val goBack: Observable<Any>,
    val searchable: Observable<GenericBusinessMenuResponse>,
    val searchType: Observable<String>
) : BaseMarker
