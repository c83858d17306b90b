/*
 * Supplies ViewModelProvider with CompanyDashboardViewModel instances built on the given
 * BusinessMenuApi, and rejects any other requested class with IllegalArgumentException.
 */
package com.cyvavan.app.features.dashboard.real.company.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.network.BusinessMenuApi

class CompanyDashboardViewModelFactory(
    private val businessDao: BusinessMenuApi
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of the view model, which is why the cast is
        // unchecked.
        return if (modelClass.isAssignableFrom(CompanyDashboardViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            CompanyDashboardViewModel(businessDao) as T
        } else
            throw IllegalArgumentException("Unknown view model class")
    }
}
