/*
 * Builds ReportViewModel with the supplied BusinessMenuApi2 and throws IllegalArgumentException
 * when any other class is requested.
 */
package app.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.BusinessMenuApi2

class ReportViewModelFactory(private val reportDao: BusinessMenuApi2): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes when ViewModel or another supertype of ReportViewModel is
        // requested, and the unchecked cast is then still valid.
        return if (modelClass.isAssignableFrom(ReportViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            ReportViewModel(reportDao) as T
        } else {
            throw IllegalArgumentException("Unknown view model class")
        }
    }
}
