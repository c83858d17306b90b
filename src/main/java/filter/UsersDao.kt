/*
 * Creates a FilterableViewModel for any requested class it fits: ViewModel itself passes
 * isAssignableFrom too, while an unrelated class throws IllegalArgumentException.
 */
package filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the filter screen's [FilterableViewModel]. */
class UsersDao : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FilterableViewModel::class.java)) {
            return FilterableViewModel() as T
        }
        throw IllegalArgumentException("Unknown view model class")
    }
}
