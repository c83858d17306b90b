/*
 * Lets ViewModelProvider build DriverDashboardViewModel with the dashboard API; other requested
 * classes throw IllegalArgumentException.
 */
package com.cyvavan.app.features.dashboard.real.driver.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.PrivateDashboardApi

class DriverDashboardViewModelFactory(private val dashboardDao: PrivateDashboardApi) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = if (
        modelClass.isAssignableFrom(
            DriverDashboardViewModel::class.java
        )
    ) {

        // The check passed, so T is DriverDashboardViewModel or a supertype and the cast holds.
        DriverDashboardViewModel(dashboardDao) as T
    } else
        throw  IllegalArgumentException("Unknown view model class")
}
