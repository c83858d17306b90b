/*
 * Builds the search screen's reactive pipeline. Each menu response, paired with the latest search
 * type, becomes cached compact report items, and each query filters those items by title. The
 * filtered list drives a count label, and subject emissions become navigation targets.
 */
package app.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.ui.item.ReportItemCompact
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseMarker
import com.cyvavan.app.base.BaseMarkerAlt
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This subject is handed to every ReportItemCompact, and whatever it emits becomes moveTo.
     */
    private val searchSubject = PublishSubject.create<ReportItemCompact>()

    fun transform(input: BaseMarker): BaseMarkerAlt = with(input as SearchInput) {

        // Responses arriving before any search type are dropped; cache shares one upstream
        // subscription and replays its results to later subscribers.
        val reportItems = searchable.withLatestFrom(searchType, ::createSearchPair).map(MenuToReportMapper)
            .map { it.map { ReportItemCompact(it, searchSubject) } }
            .cache()
        // Queries sent before the first item list are dropped, and a new list alone emits nothing
        // until the next query.
        val searchList = searchQuery.withLatestFrom(reportItems, ::filterByTitle)
        val searchItemCount =
            searchList.withLatestFrom(searchType, ::buildResultsLabel)
        val moveTo = searchSubject.map(ReportToOptionMapper)
        SearchOutput(clearSearchQuery, goBack, searchList, searchItemCount, moveTo)
    }

    private fun buildResultsLabel(
        initialFilters: List<ReportItemCompact>,
        type: Type
    ): String {
        // The "vehicles" type selects the cars format and any other type the generic one, both
        // filled with the match count.
        val id =
            if (type == "vehicles") getApplication<App>().getString(R.string.search_results_cars)
            else getApplication<App>().getString(R.string.filtered_results_appbar_number)
        return String.format(id, initialFilters.size)
    }


    companion object {
        private fun createSearchPair(searchable: GenericBusinessMenuResponse, type: String): Pair<GenericBusinessMenuResponse, String> {
            return searchable to type
        }

        private fun filterByTitle(
            itemQuery: String,
            filterableItems: List<ReportItemCompact>
        ): List<ReportItemCompact> {
            return filterableItems.filter {
                it.getItem().title.contains(
                    itemQuery, ignoreCase = true
                )
            }
        }
    }
}
