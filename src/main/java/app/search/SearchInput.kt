package app.search

import com.cyvavan.app.base.BaseMarker
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import s7.h_2

/**
 * SearchViewModel.transform casts its BaseMarker argument back to this class.
 */
data class SearchInput(
    val searchQuery: h_2<String>,
    val clearSearchQuery: h_2<Any>,
    val goBack: h_2<Any>,
    val searchable: h_2<GenericBusinessMenuResponse>,
    val searchType: h_2<String>
) : BaseMarker
