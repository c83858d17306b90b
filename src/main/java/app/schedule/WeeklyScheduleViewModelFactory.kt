/*
 * Creates WeeklyScheduleViewModel instances for ViewModelProvider, passing along the DAO and
 * time-zone string given to this factory.
 */
package app.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.DirectiveDao

class WeeklyScheduleViewModelFactory(private val directiveDao: DirectiveDao, private val timeZone: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is WeeklyScheduleViewModel or one of its supertypes, so the
        // unchecked cast below holds.
        if (modelClass.isAssignableFrom(WeeklyScheduleViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WeeklyScheduleViewModel(directiveDao, timeZone) as T
        }
        throw IllegalArgumentException("Unknown view model class")
    }


}
