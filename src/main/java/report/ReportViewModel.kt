/*
 * Loads a report once per view model, keeps the raw reports, and turns them into list rows: a
 * header per group, up to three report rows split by spacers, and a view-all row when a group
 * holds more. loadReports caches the built rows so later calls reuse them without a request, and
 * it signals the start and end of loading through a behavior subject. buildItemsByType expands one
 * group in full from the stored reports, so it has data only after a successful load. Clicks, type
 * choices and intents go out through publish subjects.
 */
package report

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.BusinessMenuApi2
import app.ui.item.ReportItem
import app.ui.item.ReportTypeItem
import app.ui.item.SpacerItem
import app.ui.item.ViewAllItem
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.models.report.GenericReportItemModel
import com.cyvavan.app.models.report.GenericReportModel
import com.cyvavan.app.models.report.GenericReportResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.list.BindableItem

class ReportViewModel internal constructor(private val reportDao: BusinessMenuApi2) : ViewModel() {
  private var cachedItems: List<BindableItem>? = null
  /**
   * These groups set the order of the summary list, and any report group not named here is left
   * out of it.
   */
  private val groups = listOf("overdue", "dueSoon", "recentlyDownloaded")

  private val _title = MutableLiveData<String>()

  val title: LiveData<String> = _title

  private val allReports: MutableList<GenericReportModel> = mutableListOf()

  private val loadingBehaviorSubject = BehaviorSubject.create<Boolean>()

  val openSubject = PublishSubject.create<ReportItem>()
  val selectedTypeSubject = PublishSubject.create<String>()

  val intentSubject = PublishSubject.create<Intent>()

  fun setTitleFromIntent(intent: Intent) {
    // The intent must carry a "report_title" extra; if it is missing, this throws before the
    // intent is published.
    _title.value = intent.getStringExtra("report_title")!!

    intentSubject.onNext(intent)
  }

  fun buildItemsByType(reportType: String): List<BindableItem> {
    val groupedItems = mutableListOf<BindableItem>()

    // This uses the same header, row and spacer layout as buildItems, but with no three-row cap
    // and no view-all row; a group with no reports yields an empty list.
    val itemsByType = allReports.filter { it.group == reportType }
    if (itemsByType.size > 0) {
      groupedItems.add(ReportTypeItem(reportType))

      val items = itemsByType.map { type ->
        GenericReportItemModel(
          type.title,
          type.subtitle,
          type.date,
          type.group,
          type.type,
          type.id
        )
      }
      items.forEach { item ->
        groupedItems.add(ReportItem(item, openSubject))
        // Spacers only go between rows, so three reports give row, spacer, row, spacer, row.
        if (item != items.last()) {
          groupedItems.add(SpacerItem())
        }
      }
    }

    return groupedItems
  }

  fun loading(): BehaviorSubject<Boolean> {
    return loadingBehaviorSubject
  }

  internal fun loadReports(key: String, type: String): Single<List<BindableItem>> {
    // A cached result skips the request and leaves the loading subject untouched.
    return cachedItems?.let { Single.just(it) }
      ?: run {
        loadingBehaviorSubject.onNext(true)
        return reportDao.getReport(key, type)
          .map { items ->
            allReports.clear()
            allReports.addAll(items.data)

            buildItems(items)
          }
          .doOnSuccess { items ->
            cachedItems = items

            loadingBehaviorSubject.onNext(false)
          }
          .doOnError { t: Throwable ->
            SlackErrorReporter.reportThrowable(t)
            // Clearing the cache on error lets the next call make the request again.
            cachedItems = null

            loadingBehaviorSubject.onNext(false)
          }
      }
  }

  internal fun selectType(type: String) {
    selectedTypeSubject.onNext(type)
  }

  private fun buildItems(items: GenericReportResponse): List<BindableItem> {
    val groupedItems = mutableListOf<BindableItem>()

    groups.forEach { group ->
      val itemsByGroup = items.data.filter { it.group == group }
      val size = itemsByGroup.size

      if (size > 0) {
        groupedItems.add(ReportTypeItem(group))

        val firstThree = itemsByGroup.take(3).map {
          GenericReportItemModel(
            it.title,
            it.subtitle,
            it.date,
            it.group,
            it.type,
            it.id
          )
        }
        firstThree.forEach { item ->
          groupedItems.add(ReportItem(item, openSubject))
          if (item != firstThree.last()) {
            groupedItems.add(SpacerItem())
          }
        }

        // For example, five "dueSoon" reports give a header, three rows with two spacers, then a
        // view-all row.
        if (size > 3) {
          groupedItems.add(
            ViewAllItem(
              group,
              R.string.all_report_places
            )
          )
        }
      }
    }

    return groupedItems
  }
}
