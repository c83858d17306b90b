package filter

import android.content.Intent
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The filter screen's state: the filter the screen was opened with (an intent with `filter_type`,
 * `start_date` and `end_date`, in seconds), and the result once a new range is chosen.
 */
class FilterableViewModel : ViewModel() {

    private val selectionSubject = BehaviorSubject.create<Intent>()
    private val resultSubject = PublishSubject.create<Intent>()
    private var items: MutableList<FilterableHolder> = mutableListOf()

    /** The current filter, as an intent with the filter extras. */
    fun filterSelections(): Observable<Intent> = selectionSubject

    /** The chosen range, as an intent with `start_date` and `end_date`. */
    fun resultIntent(): Observable<Intent> = resultSubject

    fun initialize(intent: Intent) {
        // Kept across restarts: once a range was chosen it stays the current one.
        if (!selectionSubject.hasValue()) selectionSubject.onNext(intent)
    }

    fun setItems(items: MutableList<FilterableHolder>) {
        this.items = items
    }

    /** A range came back from the range screen: it becomes the current filter and the result. */
    fun handleActivityResult(data: Intent) {
        val current = selectionSubject.value ?: Intent()
        val updated = Intent(current).apply {
            putExtra("start_date", data.getLongExtra("start_date", current.getLongExtra("start_date", 0L)))
            putExtra("end_date", data.getLongExtra("end_date", current.getLongExtra("end_date", 0L)))
        }
        selectionSubject.onNext(updated)
        resultSubject.onNext(updated)
    }
}
