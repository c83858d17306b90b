/*
 * Loads the menu for entityType through BusinessMenuApi2 and turns each data entry into a
 * ReportItem followed by a SpacerItem. It caches both the list and the raw response. Its loading
 * state goes out through a BehaviorSubject. itemsSubject is handed to every ReportItem it builds,
 * and the fragment listens on it.
 */
package app.report

import androidx.lifecycle.ViewModel
import app.network.BusinessMenuApi2
import app.ui.item.ReportItem
import app.ui.item.SpacerItem
import app.ui.list.BindableItem
import app.util.DateUtils
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import com.cyvavan.app.models.report.GenericReportItemModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class ReportViewModel (private val reportDao: BusinessMenuApi2) : ViewModel() {
    val itemsSubject: PublishSubject<ReportItem> = PublishSubject.create()
    private var items: List<BindableItem>? = null
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var entityType: String = ""
    var menuResponse: GenericBusinessMenuResponse? = null

    fun loading(): BehaviorSubject<Boolean> {
        return loadingSubject
    }

    // Returns the cached items when present; otherwise loads them and caches the result.
    fun fetchItems(key: String): Single<List<BindableItem>> {
        // A cache hit skips loadingSubject, so no true/false pair is emitted.
        items?.let { return Single.just(it) }

        // This runs when fetchItems is called, not when the Single is subscribed, so true is
        // emitted even if no one ever subscribes.
        loadingSubject.onNext(true)
        return reportDao.getMenuItem(key, entityType).map {
            menuResponse = it
            toReportItems(it)
        }.doOnSuccess {
            items = it
            loadingSubject.onNext(false)
        }.doOnError {
            // Clearing the cache on failure makes the next call retry the request.
            items = null
            loadingSubject.onNext(false)
        }
    }

    private fun toReportItems(it: GenericBusinessMenuResponse): List<BindableItem> {
        val menuItems = mutableListOf<BindableItem>()
        // An entry gets the status "overdue" when DateUtils.overdueDays is positive for its date
        // and the entity type, and "not_relevant" otherwise. For example, three entries produce
        // six list items.
        val models = it.data.map {
            GenericReportItemModel(
                it.title,
                it.subtitle,
                it.date,
                if (DateUtils.overdueDays(it.date, entityType) > 0) "overdue" else "not_relevant",
                entityType,
                it.id
            )
        }
        models
            .forEach {
                menuItems.add(ReportItem(it, itemsSubject))
                menuItems.add(SpacerItem())
            }
        return menuItems
    }
}
