package app.schedule

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.core.DateRangeUtils
import app.network.DirectiveDao
import app.ui.item.WeeklyScheduleWeekItem
import extensions.isSuccess
import com.cyvavan.app.models.wtd.WTDDay
import com.cyvavan.app.models.wtd.WTDWeek
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Holds paged week data for one driver and date range; setDateRange resets paging so the next load
 * starts from the first page again.
 */
class WeeklyScheduleViewModel(private val directiveDao: DirectiveDao, private val timeZone: String) : ViewModel() {
    var driverId: Long = 0

    var weeks: MutableList<WTDWeek>? = null
    private var hasMore: Boolean = true
    val isLoading: Boolean
        get() = loading
    private var loading: Boolean = false
    private var offset = 0
    /**
     * Divisor applied to each week's lookbehind total to derive its average; replaced by the third
     * value of every page result.
     */
    private var averageDivisor = 17

    var startTime: Long = DateRangeUtils.defaultDate(true)

    private set

    var endTime: Long = DateRangeUtils.defaultDate(false)

    private set


    var scrollPosition = 0

    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val filterResultSubject: PublishSubject<Intent> = PublishSubject.create()
    private val weekHolderSubject: PublishSubject<WeeklyScheduleWeekItem> = PublishSubject.create()

    fun getDateRanges(): Observable<Pair<Long, Long>> {
        return filterResultSubject.map {Pair(it.getLongExtra("start_date", DateRangeUtils.defaultDate(true)),
                it.getLongExtra("end_date", DateRangeUtils.defaultDate(false)))}
    }

    fun submitFilterResult(filterResult: Intent) {
        filterResultSubject.onNext(filterResult)
    }

    fun indexOfWeek(weeklyScheduleWeekHolder: WeeklyScheduleWeekItem): Int {
        weeks?.let {
            it.forEachIndexed { index, week ->
                if (weeklyScheduleWeekHolder.week == week) return index
            }
        }
        return -1
    }

    fun loadWeeks(key: String): Observable<MutableList<WeeklyScheduleWeekItem>> {
        loading = true // Set the loading boolean to true

        // The date range is only holding the dates without the time of day. On the C
        // side the days include hours and thus the correct date range would be from
        // start-time@00:00:00 to end-time@23:59:59

        val start = startTime
        val end = endTime

        // For consistency we first construct a TimeZone object holding the timeZone details
        // of the given drr timeZone (eg "00:00 GMT" or "-7:00 PDT")
        val timeZone = TimeZone.getTimeZone(timeZone)
        // Extract the offset for the given timeZone againce again in seconds in this case the offset
        // of -07:00 is translated to -25200
        val startOffset = TimeUnit.MILLISECONDS.toSeconds(timeZone.getOffset(start * 1000).toLong())
        // The offset is taken separately at the end date, so a range that crosses a
        // daylight-saving change still gets the right offset at each end.
        val endOffset = TimeUnit.MILLISECONDS.toSeconds(timeZone.getOffset(end * 1000).toLong())
        // Request the next page of weeks for the date range
        val all = directiveDao.getWtdWeeks(driverId, key, DateRangeUtils.startOfDay(start) - startOffset, DateRangeUtils.endOfDay(end) - endOffset, offset, 7).toObservable()
        return all.doOnNext {
                    averageDivisor = it.third
                    // Later pages are appended to the list that is already held, so callers always
                    // receive every week loaded so far.
                    if (weeks == null) weeks = it.first.toMutableList() else weeks!!.addAll(it.first)
                    hasMore = it.second
                    // The offset only advances while more pages remain, so a final page never
                    // moves it past the end.
                    if (hasMore) offset += 7
                    loading = false
                }.doOnError { loading = false }.map { weeks!! }
                .map { week ->
                    week.map {
                        WeeklyScheduleWeekItem(it, weekHolderSubject)
                    }.toMutableList()
                }
    }

    /**
     * Clearing weeks makes the next reloadWeeks go to the database instead of replaying the cached
     * list.
     */
    fun setDateRange(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        weeks = null
        loading = false
        hasMore = true
        offset = 0
    }

    fun getFilteredResults(): Observable<Triple<Int, Int, Intent>> {
        // Only results with request code 23 that report RESULT_OK are
        // passed on.
        return (resultsSubject.filter { result -> result.first == 23 && isSuccess(result.second) })
    }

    fun submitResults(results: Triple<Int, Int, Intent>) {
        resultsSubject.onNext(results)
    }

    fun updateWeekDays(days: MutableList<WTDDay>, position: Int) {
        if (weeks != null) {
            // Update days
            weeks!![position].days = days
            // Update working time for week
            var workingTime = 0
            days.forEach {
                workingTime += it.workingTime
            }
            // Update working time for week
            val oldWorkingTime = weeks!![position].workingTime
            weeks!![position].workingTime = workingTime
            // Update average
            val oldTotalWorkingTime = weeks!![position].totalLookbehindWorkingTime
            // The old week total is swapped for the new one inside the lookbehind total, e.g.
            // 50000 - 10000 + 12000 = 52000.
            weeks!![position].totalLookbehindWorkingTime = oldTotalWorkingTime - oldWorkingTime + workingTime
            weeks!![position].averageWorkingTime = weeks!![position].totalLookbehindWorkingTime / averageDivisor
            // Update the total working time for the remaining weeks
            val delta = weeks!![position].totalLookbehindWorkingTime - oldTotalWorkingTime
            for (i in (position + 1) until weeks!!.size) {
                // Every later week's total moves by the same delta.
                weeks!![i].totalLookbehindWorkingTime += delta
                // Update the average
                weeks!![i].averageWorkingTime = weeks!![i].totalLookbehindWorkingTime / averageDivisor
            }
        }
    }

    fun getWeekHolders(): Observable<WeeklyScheduleWeekItem> {
        return weekHolderSubject
    }

    fun reloadWeeks(key: String): Observable<MutableList<WeeklyScheduleWeekItem>> {
        if (weeks != null) {
            loading = true
            // With weeks already cached, the current list is replayed as new items without a query
            // and loadingSubject is not signalled.
            return Observable.just(weeks!!).doOnNext { loading = false }.doOnError { loading = false }.map { week ->
                week.map {
                    WeeklyScheduleWeekItem(it, weekHolderSubject)
                }.toMutableList()
            }
        } else {
            // Update adapter status
            loading = true
            loadingSubject.onNext(true)

            // The date range is only holding the dates without the time of day. On the C
            // side the day include hours and thus the correct date range would be from
            // start-time@00:00:00 to end-time@23:59:59

            val start = startTime
            val end = endTime

            // For consistency we first construct a TimeZone object holding the timeZone details
            // of the given drr timeZone (eg "00:00 GMT" or "-7:00 PDT")
            val timeZone = TimeZone.getTimeZone(timeZone)
            // Extract the offset for the given timeZone againce again in seconds in this case the offset
            // of -07:00 is translated to -25200
            val startOffset = TimeUnit.MILLISECONDS.toSeconds(timeZone.getOffset(start * 1000).toLong())
            val endOffset = TimeUnit.MILLISECONDS.toSeconds(timeZone.getOffset(end * 1000).toLong())
            // Request the first page of weeks for the date range
            val all = directiveDao.getWtdWeeks(driverId, key, DateRangeUtils.startOfDay(start) - startOffset, DateRangeUtils.endOfDay(end) - endOffset, offset, 7).toObservable()
            return all.doOnNext { result ->
                        averageDivisor = result.third
                        loading = false
                        // The first page replaces the list outright rather than appending to it.
                        weeks = result.first.toMutableList()
                        hasMore = result.second
                        if (hasMore) offset += 7
                        loadingSubject.onNext(false)
                    }.doOnError {
                        loading = false
                        loadingSubject.onNext(false)
                    }.map { result ->
                        result.first
                    }.map { week ->
                        week.map {
                            WeeklyScheduleWeekItem(it, weekHolderSubject)
                        }.toMutableList()
                    }
        }
    }

    fun loading(): Observable<Boolean> {
        return loadingSubject
    }

    fun getHasMoreFlag(): Boolean {
        return hasMore
    }

    private val resultsSubject: PublishSubject<Triple<Int, Int, Intent>> = PublishSubject.create()


}
