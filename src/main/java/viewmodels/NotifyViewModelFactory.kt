/*
 * Supplies NotifyViewModel, built over the given notification API and time zone, to the ViewModel
 * framework; any other class throws IllegalArgumentException.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.NotificationApi

/**
 * Builds the notifications screen's NotifyViewModel for one time zone.
 */
class NotifyViewModelFactory(
    private val notificationApi: NotificationApi,
    private val timeZone: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for a supertype such as ViewModel itself also matches here.
        if (modelClass.isAssignableFrom(NotifyViewModel::class.java)) {
            return NotifyViewModel(notificationApi, timeZone) as T
        }
        throw IllegalArgumentException("Unknown view model class")
    }
}
