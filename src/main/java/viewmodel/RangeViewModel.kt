package viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Calendar
import java.util.TimeZone

/**
 * Holds the start and end day picked on the range screen, in UTC, and passes on the intent the
 * screen was opened with (its `start_date`/`end_date` extras in seconds).
 */
class RangeViewModel : ViewModel() {

    private val startDate: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    private val endDate: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    private val intentSubject = PublishSubject.create<Intent>()

    fun rangeChanges(): Observable<Intent> = intentSubject

    fun startDate(): Calendar = startDate

    fun endDate(): Calendar = endDate

    fun initFrom(intent: Intent) {
        intentSubject.onNext(intent)
    }
}
