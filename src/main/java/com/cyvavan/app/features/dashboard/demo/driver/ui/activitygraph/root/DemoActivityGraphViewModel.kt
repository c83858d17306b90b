/*
 * Holds the demo chart as a LiveData Triple of activity data, styles and an expanded flag,
 * together with the time zone and subscription flag passed in through the nested factory. The
 * first updateDemoData call sets the chart, and updateExpanded then replaces only the flag.
 */
package com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.root

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.models.activitygraph.Styles
import com.cyvavan.app.models.activitygraph.activity.ActivityData

class DemoActivityGraphViewModel(val timeZone: String, val isSubscriptionExpired: Boolean) :
    ViewModel() {

    private val _demoData = MutableLiveData<Triple<ActivityData, Styles, Boolean>>()

    val demoData: LiveData<Triple<ActivityData, Styles, Boolean>> =
        _demoData

    /**
     * Only the first value is stored, and later calls are ignored while a value is present.
     */
    fun updateDemoData(demoData: Triple<ActivityData, Styles, Boolean>) {
        if (_demoData.value == null) {
            _demoData.value = demoData
        }
    }

    /**
     * Before any data is set there is nothing to copy, so this posts null to observers.
     */
    fun updateExpanded(expanded: Boolean) {
        _demoData.value = demoData.value?.copy(third = expanded)
    }

    class DemoActivityGraphViewModelFactory(
        private val timeZone: String,
        private val isSubscriptionExpired: Boolean
    )
        : ViewModelProvider.Factory {
        /**
         * Builds only DemoActivityGraphViewModel, and a request for any other class throws
         * IllegalArgumentException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DemoActivityGraphViewModel::class.java)) {
                return DemoActivityGraphViewModel(timeZone, isSubscriptionExpired) as T
            } else {
                throw IllegalArgumentException("Unknown view model class")
            }
        }
    }
}
