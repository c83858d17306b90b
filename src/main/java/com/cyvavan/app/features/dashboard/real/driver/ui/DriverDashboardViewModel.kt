/*
 * Turns one private-dashboard response into the rows of the driver dashboard. dashboard() fetches
 * DashboardPrivate for a key and the current driverId on the IO scheduler, then maps it into
 * remaining-time rows, one violation graph row, and a header plus recent-violation rows. The
 * result is cached, and later calls get the cached list whatever key or driverId they pass.
 * loading reports fetch state and violationGraph carries graph clicks out of the list. Set
 * driverId before the first dashboard() call, since the request and each ViolationData use it.
 */
package com.cyvavan.app.features.dashboard.real.driver.ui

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.lifecycle.ViewModel
import app.network.PrivateDashboardApi
import app.ext.toUint
import app.ui.item.LayoutTypeItem
import app.ui.item.ProgressItem
import app.ui.item.TimestampItem
import app.ui.item.ViolationItem
import app.ui.item.ViolationListItem
import app.ui.model.ViolationData
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.models.dashboard.business.GenericViolationItem
import com.cyvavan.app.models.dashboard.driver.DashboardPrivate
import com.cyvavan.app.models.dashboard.driver.RemainingTimesObject
import com.cyvavan.app.models.violation.DriverViolationModel
import com.cyvavan.app.models.violation.ViolationReport
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.ui.list.BindableItem
import items.InfoHeaderItem
import items.ViewAllItem

class DriverDashboardViewModel(private val dashboardDao: PrivateDashboardApi) : ViewModel() {
    /**
     * Called with the remaining-time key when a progress row's info action is tapped; the default
     * ignores it.
     */
    var onInfoClickListener: (key: String) -> Unit = {}

    /**
     * Stays NO_DRIVER_ID until the caller assigns a driver.
     */
    var driverId: Long = NO_DRIVER_ID
/**
 * Set on success and cleared on error; while non-null, dashboard() returns it without a request.
 */
private var dashboard: List<BindableItem>? = null

    /**
     * A BehaviorSubject replays the latest state to late subscribers; it has no initial value, so
     * nothing is emitted before the first fetch.
     */
    private val loading = BehaviorSubject.create<Boolean>()
    /**
     * Handed to ViolationListItem as its click sink; subscribers see only clicks made after they
     * subscribe.
     */
    private val violationGraph = PublishSubject.create<ViolationItem>()


    fun dashboard(key: String): Single<List<BindableItem>> {
        // A loaded dashboard is reused; a failed load clears it
        dashboard?.let {
            return Single.just(it)
        }
        // Emitted when dashboard() is called, not when the returned Single is subscribed; only the
        // success or error callbacks emit the matching false.
        loading.onNext(true)
        // singleOrError fails if the source ends without an item or emits more than one; mapping
        // and both callbacks also run on the IO thread.
        return dashboardDao.getPrivateDashboard(key, driverId).singleOrError()
            .subscribeOn(Schedulers.io())
            .map(::mappedDashboard)
            .doOnSuccess {
                loading.onNext(false)
                dashboard = it
            }.doOnError {
                // The error is reported and still passed on to the subscriber; this includes
                // errors thrown inside mappedDashboard.
                SlackErrorReporter.reportThrowable(it)
                loading.onNext(false)
                dashboard = null
            }
    }


    /**
     * Row order is fixed: remaining times, then the graph, then the violation header and rows.
     */
    private fun mappedDashboard(dp: DashboardPrivate): List<BindableItem> {
        val result = mutableListOf<BindableItem>()
        result.addAll(dashboardHolders(dp.remainingTimes))
        result.addAll(violationGraphHolder(dp.driverViolations))
        result.addAll(lastViolationHolder(dp.lastDriverViolations, dp.totalViolationCount))
        return result
    }

    private fun dashboardHolders(
        remainingTimesObjects: List<RemainingTimesObject>
    ): List<BindableItem> {
        val result = mutableListOf<BindableItem>()
        // index counts every entry, skipped keys included, so column parity follows input
        // position: for [lastDownload, remainingDailyDrivingTime] the progress row has index 1 and
        // is not first column.
        for ((index, rt) in remainingTimesObjects.withIndex()) {
            val key = rt.key
            when (key) {
                "lastDownload" -> result.add(
                    TimestampItem(
                        key = key,
                        amount = rt.amount
                    )
                )

                "nextDownload" -> result.add(
                    TimestampItem(
                        key = key,
                        amount = rt.amount
                    )
                )

                "driverCardValidUntil" -> result.add(
                    TimestampItem(
                        key = key,
                        amount = rt.amount
                    )
                )
                "remainingDailyDrivingTime",
                "weeklyRestStartTime",
                "remainingExtensionsOfDrivingTimeTo10h",
                "dailyRestStartTime",
                "remainingDailyRestPeriodReductions",
                "remainingDrivingTimeNextWeek",
                "remainingDrivingTimeWithoutBreak",
                "remainingDrivingTimeThisWeek" -> {
                    // Used share of the limit: with of = 540 and amount = 180, the difference 360
                    // goes through toUint and is divided by 540; a null amount gives 0.
                    val progress = rt.amount?.let { (rt.of - it).toInt().toUint().toFloat() / rt.of } ?: 0f
                    result.add(
                        ProgressItem(
                            key = key, of = rt.of, amount = rt.amount,
                            progress = progress,
                            maxProgress = rt.of.toFloat() / rt.of,
                            isFirstColumn = index % 2 == 0,
                            isDate = isDate(key),
                            onInfoClickListener = { onInfoClickListener.invoke(rt.key) }
                        )
                    )
                    Unit
                }
                else -> Unit

            }
        }
        return result
    }

    /**
     * Only the two rest-start keys are shown as dates.
     */
    private fun isDate(key: String): Boolean {
        return key == "weeklyRestStartTime" || key == "dailyRestStartTime"

    }

    private fun lastViolationHolder(
        list: List<ViolationReport>,
        totalViolationCount: String
    ): List<BindableItem> {
        val result = mutableListOf<BindableItem>()
        val newList = mutableListOf<ViolationData>()
        // The header always comes first; a non-numeric totalViolationCount makes toInt throw,
        // which fails the whole Single.
        result.add(
            InfoHeaderItem(
                totalViolationCount.toInt(), true
            )
        )
        if (list.isNotEmpty()) {
            for (violation in list) {
                newList.add(
                    ViolationData(
                        id = driverId,
                        driverType = "",
                        date = violation.timestamp * 1000,
                        type = violation.severityName,
                        briefName = violation.title,
                        description = violation.shortDescription
                    )
                )
            }
            for (violation in newList) {
                result.add(ViolationDataRowItem(violation))
            }
            result.add(ViewAllItem(R.string.view_all))

        } else {
            // With no recent violations a placeholder replaces both the rows and the view-all
            // link.
            result.add(LayoutTypeItem(LayoutTypeItem.LayoutType.VIOLATION))
        }
        return result
    }

    private fun violationGraphHolder(
        driverViolations: List<GenericViolationItem>
    ): List<BindableItem> {
        val result = mutableListOf<BindableItem>()
        val newList = mutableListOf<DriverViolationModel>()
        val hasLastTwoWeeks = driverViolations.isNotEmpty()

        if (hasLastTwoWeeks) {
            // The first series sets the days and their order; every other series is read at the
            // same indexes, so a shorter series throws and fails the load.
            for (date in driverViolations[0].values) {
                newList.add(
                    DriverViolationModel(
                        date = date.date
                    )
                )
            }
            for ((index, date) in newList.withIndex()) {
                for (data in driverViolations) {
                    // Each key fills one severity field of that day; unknown keys are ignored.
                    // With minor [2, 0] and serious [1, 3], day 0 gets minor 2 and serious 1.
                    when (data.key) {
                        "mostSerious" -> date.mostSerious = data.values[index].value
                        "verySerious" -> date.verySerious = data.values[index].value
                        "minor" -> date.minor = data.values[index].value
                        "serious" -> date.serious = data.values[index].value
                    }
                }
            }

        } else {
            // No data: the graph shows 14 empty days
            repeat(14) {
                newList.add(
                    DriverViolationModel(
                        date = null
                    )
                )
            }
        }
        result.add(ViolationListItem(data = newList, graphItemClick = violationGraph))
        return result
    }

    /**
     * Exposed as Observable so callers can observe but not emit.
     */
    fun loading(): Observable<Boolean> = loading
    fun violationGraph() = violationGraph


    companion object {
        const val NO_DRIVER_ID = 0L
    }

}
