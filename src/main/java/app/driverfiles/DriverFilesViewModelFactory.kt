/*
 * Builds DriverFilesViewModel from the file DAO and time zone when that class is requested; any
 * other requested view model class throws IllegalArgumentException.
 */
package app.driverfiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.DriverFilesDao

class DriverFilesViewModelFactory(private val filesDao: DriverFilesDao, private val timeZone: String): ViewModelProvider.Factory {

	override fun <T: ViewModel> create(modelClass: Class<T>): T {
		if (modelClass.isAssignableFrom(DriverFilesViewModel::class.java)) {
			return DriverFilesViewModel(filesDao, timeZone) as T
		} else {
			throw IllegalArgumentException("Unknown view model class")
		}
	}
}
