/*
 * Gives the view model provider ReportViewModel instances built with the given API object; asking
 * for any other class throws IllegalArgumentException.
 */
package report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.BusinessMenuApi2

class ReportViewModelFactory(
  private val reportDao: BusinessMenuApi2
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(ReportViewModel::class.java)) {
      return ReportViewModel(reportDao) as T
    }
    throw IllegalArgumentException("Unknown view model class")
  }
}
