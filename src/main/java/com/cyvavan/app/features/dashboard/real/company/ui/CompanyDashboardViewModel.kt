/*
 * Builds the company dashboard as one flat list of bindable items from a single dashboard request,
 * and keeps the result in memory so later calls return it without a new request. dashboard()
 * drives the flow: it raises the loading flag, fetches on the io scheduler, and passes the
 * response to mappedDashboard, which joins five section builders in a fixed order. Four of those
 * builders give their items one of the shared subjects, and the view reads item events from those
 * subjects through the public accessors. The loading subject replays its latest value to new
 * subscribers.
 */
package com.cyvavan.app.features.dashboard.real.company.ui

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

import app.ui.item.ActionItem
import app.ui.item.CompanyPlaceholderItem
import app.ui.item.DriverCardExpirationItem
import app.ui.item.DriverDueItem
import app.ui.item.EmptyItem
import app.ui.item.LastUploadEvent
import app.ui.item.LayoutTypeItem
import app.ui.item.PieChartItem
import app.ui.item.ViolationItem
import app.ui.item.ViolationListItem

import androidx.lifecycle.ViewModel

import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.models.dashboard.business.DashboardBusiness
import com.cyvavan.app.models.dashboard.business.DriverCardExpiration
import com.cyvavan.app.models.dashboard.business.DriverLastUpload
import com.cyvavan.app.models.dashboard.business.DriverRiskScore
import com.cyvavan.app.models.dashboard.business.GenericBoardDueItem
import com.cyvavan.app.models.dashboard.business.GenericViolationItem
import com.cyvavan.app.models.violation.DriverViolationModel

import app.network.BusinessMenuApi

import app.ui.list.BindableItem

class CompanyDashboardViewModel(private val businessDao: BusinessMenuApi) : ViewModel() {

    /**
     * Holds the last successfully mapped list. It is null until the first success and is reset to
     * null on error, so the next call fetches again. The cache ignores the key argument, so a
     * later call with a different key gets the cached list.
     */
    private var dashboard: List<BindableItem>? = null

    /**
     * A BehaviorSubject, so a view that subscribes late still gets the current loading state.
     */
    private val loading: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * One subject per item type is passed into every item of that type, so all of them emit to the
     * same stream. PublishSubject delivers only to subscribers present at emission.
     */
    private val fullReport: PublishSubject<PieChartItem> = PublishSubject.create()
    private val riskScore: PublishSubject<ActionItem> = PublishSubject.create()
    private val lastUpload: PublishSubject<LastUploadEvent> = PublishSubject.create()
    private val risk: PublishSubject<DriverDueItem> = PublishSubject.create()
    private val violationGraph: PublishSubject<ViolationItem> = PublishSubject.create()

    companion object {
        private const val VEHICLE_CALIBRATIONS = "vehicleCalibration"
        private const val DRIVER_DOWNLOADS = "driverDownloads"
        private const val VEHICLE_DOWNLOADS = "vehicleDownloads"
    }

    /**
     * A cache hit returns at once. Otherwise nothing is fetched until the returned Single is
     * subscribed.
     */
    fun dashboard(key: String): Single<List<BindableItem>> = dashboard?.let {
        Single.just(it)
    } ?: run {
        // The flag is raised when dashboard() is called, not on subscribe, so an unsubscribed
        // Single leaves it true.
        loading.onNext(true)
        // The Single fails unless the source emits exactly one item.
        businessDao.getBusinessDashboard(key).singleOrError()
            .subscribeOn(Schedulers.io())
            .map<List<BindableItem>> { data -> mappedDashboard(data) }
            .doOnSuccess {
                // The cache is stored only after mapping has succeeded.
                loading.onNext(false)
                dashboard = it
            }
            .doOnError { throwable ->
                SlackErrorReporter.reportThrowable(throwable)
                // The error still reaches the subscriber after the flag is cleared.
                loading.onNext(false)
                dashboard = null
            }
    }


    /**
     * Section order here sets the row order: pies, uploads, risks, card expirations, violation
     * graph.
     */
    private fun mappedDashboard(business: DashboardBusiness) = mutableListOf<BindableItem>().apply {
        addAll(mappedPies(business.dueItems))
        addAll(mappedUploads(business.driverUploads))
        addAll(mappedRisks(business.driverRiskScore))
        addAll(mappedExpirations(business.driverCards))
        addAll(mappedGraphs(business.driverViolations))
    }


    /**
     * An EmptyItem always comes first, followed by at most five cards. For example, 7 cards give 6
     * entries, and an empty list gives EmptyItem plus an EXPIRATION placeholder.
     */
    private fun mappedExpirations(driverCards: List<DriverCardExpiration>): List<BindableItem> {
        return mutableListOf<BindableItem>().apply {
            add(EmptyItem())

            if (driverCards.isNotEmpty()) {
                driverCards.take(5).forEach { card ->
                    add(DriverCardExpirationItem(card))
                }
            } else {
                add(LayoutTypeItem(LayoutTypeItem.LayoutType.EXPIRATION))
            }
        }
    }

    /**
     * The first series sets the date axis. Each series must have at least as many values as the
     * first, or the index lookup throws.
     */
    private fun mappedGraphs(genViolations: List<GenericViolationItem>): List<BindableItem> {
        return mutableListOf<BindableItem>().apply {
            val violationList = mutableListOf<DriverViolationModel>()
            if (genViolations.isNotEmpty()) {
                // One model per date of the first series; each series fills its count by key.
                genViolations.first().values.forEach { item ->
                    val model = DriverViolationModel(item.date)
                    violationList.add(model)
                }
                violationList.forEachIndexed { index, item ->
                    genViolations.forEach {
                        // Unknown keys are ignored, and if a key repeats, the later series
                        // overwrites the earlier one.
                        when (it.key) {
                            "mostSerious" -> item.mostSerious = it.values[index].value
                            "verySerious" -> item.verySerious = it.values[index].value
                            "minor" -> item.minor = it.values[index].value
                            "serious" -> item.serious = it.values[index].value
                        }
                    }
                }
            } else {
                // With no data, fourteen undated models are added so the graph still has entries.
                repeat(14) {
                    val model = DriverViolationModel(null)
                    violationList.add(model)
                }
            }

            // This section always holds exactly one ViolationListItem.
            add(ViolationListItem(violationList, violationGraph))
        }
    }

    /**
     * Only the three known names produce a pie; other names are dropped. Calibrations keep only
     * their first three entries.
     */
    private fun mappedPies(genPies: List<GenericBoardDueItem>) = mutableListOf<BindableItem>().apply {
        genPies.forEach { item ->
            when (item.name) {
                DRIVER_DOWNLOADS -> add(PieChartItem(2131951970, item.items, true, fullReport))
                VEHICLE_DOWNLOADS -> add(PieChartItem(2131952505, item.items, true, fullReport))
                VEHICLE_CALIBRATIONS -> add(
                    PieChartItem(
                        2131952503,
                        item.items.take(3).toMutableList(),
                        true,
                        fullReport
                    )
                )
            }
        }
    }

    /**
     * The ActionItem header always comes first.
     */
    private fun mappedRisks(genRisks: List<DriverRiskScore>) = mutableListOf<BindableItem>().apply {
        add(ActionItem(riskScore))

        // One non-empty name is enough to show up to five entries, including any with empty names.
        if (genRisks.any { it.name.isNotEmpty() }) {
            genRisks.take(5).forEach {
                val item = DriverDueItem(it.name, it.id, it.score, it.diff, it.violations, false, risk)
                add(item)
            }
        } else {
            add(LayoutTypeItem(LayoutTypeItem.LayoutType.VIOLATION))
        }
    }

    /**
     * The placeholder always comes first, then at most five uploads, or an UPLOAD layout
     * placeholder when the list is empty.
     */
    private fun mappedUploads(uploads: List<DriverLastUpload>) = mutableListOf<BindableItem>().apply {
        add(CompanyPlaceholderItem())

        if (uploads.isNotEmpty()) {
            uploads.take(5).forEach {
                add(LastUploadEvent(it, lastUpload))
            }
        } else {
            add(LayoutTypeItem(LayoutTypeItem.LayoutType.UPLOAD))
        }
    }

    /**
     * The accessors return the subjects themselves, so callers can both subscribe and emit.
     */
    fun fullReport(): PublishSubject<PieChartItem> = fullReport

    fun lastUpload(): PublishSubject<LastUploadEvent> = lastUpload

    fun loading(): BehaviorSubject<Boolean> = loading

    fun risk(): PublishSubject<DriverDueItem> = risk

    fun riskScore(): PublishSubject<ActionItem> = riskScore

    fun violationGraph(): PublishSubject<ViolationItem> = violationGraph
}
