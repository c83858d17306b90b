package viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.ui.item.WtdDayItem
import com.cyvavan.app.models.wtd.WTDWeek
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The daily view of one working-time week: the week's days as rows, the screen title, the driver
 * and the week's position in the weekly list, plus the day taps and the editor's results.
 */
class DailyScheduleViewModel : ViewModel() {

    private val intentSubject = PublishSubject.create<Intent>()
    private val resultSubject = PublishSubject.create<Triple<Int, Int, Intent?>>()
    private val dayClicks = PublishSubject.create<WtdDayItem>()
    private val titleSubject = BehaviorSubject.create<String>()
    private val daySubject = BehaviorSubject.create<List<WtdDayItem>>()
    private val driverIdSubject = BehaviorSubject.create<Long>()
    private val positionSubject = BehaviorSubject.create<Int>()

    private var week: WTDWeek? = null
    private var currentDays: List<WtdDayItem>? = null

    /** The intent the screen was opened with; see [handleIntent]. */
    fun submissions(): Observable<Intent> = intentSubject

    fun handleIntent(intent: Intent) {
        intentSubject.onNext(intent)
    }

    /** Results of activities the screen started, as (request code, result code, data). */
    fun activityResults(): Observable<Triple<Int, Int, Intent?>> = resultSubject

    fun handleActivityResult(result: Triple<Int, Int, Intent?>) {
        resultSubject.onNext(result)
    }

    /** Where the rows send their taps. */
    fun dayChanges(): PublishSubject<WtdDayItem> = dayClicks

    /** The rows tapped for editing. */
    fun dayEdits(): Observable<WtdDayItem> = dayClicks

    /**
     * The week to show. Only the first week is taken, so days edited on this screen are not
     * replaced by the original week when the screen starts again.
     */
    fun setWeek(week: WTDWeek) {
        if (this.week != null) return
        this.week = week
        val items = week.days.map { WtdDayItem(it, dayClicks) }
        currentDays = items
        daySubject.onNext(items)
    }

    fun days(): Observable<List<WtdDayItem>> = daySubject

    /** The rows as they are now, edits included; null before a week is set. */
    fun currentDays(): List<WtdDayItem>? = currentDays

    fun updateDays(days: MutableList<WtdDayItem>) {
        currentDays = days.toList()
        week?.days = days.map { it.wtdDay }
    }

    fun setTitle(title: String) {
        titleSubject.onNext(title)
    }

    fun titles(): Observable<String> = titleSubject

    fun setDriverId(driverId: Long) {
        driverIdSubject.onNext(driverId)
    }

    fun driverIds(): Observable<Long> = driverIdSubject

    fun setPosition(position: Int) {
        positionSubject.onNext(position)
    }

    /** The week's position in the weekly list, returned to it as "edited_position". */
    fun editedPositions(): Observable<Int> = positionSubject
}
