package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import violation.ViolationRepository as ViolationDataRepository

/**
 * Builds the violations view model ([CalendarViewModel]) over a new [violation.ViolationRepository],
 * and the date range view model ([RangeViewModel]).
 */
class ViolationRepository : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(CalendarViewModel::class.java) ->
            CalendarViewModel(ViolationDataRepository()) as T
        modelClass.isAssignableFrom(RangeViewModel::class.java) -> RangeViewModel() as T
        else -> throw IllegalArgumentException("Unknown view model class")
    }
}
