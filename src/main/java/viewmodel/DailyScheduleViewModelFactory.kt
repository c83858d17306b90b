/*
 * ViewModelProvider factory that returns a new DailyScheduleViewModel when asked for that class or
 * a supertype of it, and throws IllegalArgumentException for any other class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the [DailyScheduleViewModel]. */
class DailyScheduleViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DailyScheduleViewModel::class.java)) {
            return DailyScheduleViewModel() as T
        }
        throw IllegalArgumentException("Unknown view model class")
    }
}
