/*
 * Gives ViewModelProvider a SearchViewModel built on the given Application when the requested
 * class is SearchViewModel or a supertype of it; otherwise it throws IllegalArgumentException.
 */
package app.search

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            return SearchViewModel(
               application
            ) as T
        }
        throw IllegalArgumentException("Unknown view model class")
    }
}
