/*
 * Supplies the terms screen's view model with the given user API. Asking for any class that
 * TermsViewModel cannot be assigned to fails with IllegalArgumentException.
 */
package com.cyvavan.app.ui.conditions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.UserApi
import viewmodel.TermsViewModel

/**
 * Builds the [TermsViewModel] of the terms screen.
 */
class TermsViewModelFactory(private val usersDao: UserApi) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TermsViewModel::class.java)) {
            return TermsViewModel(usersDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
