/*
 * Creates the password reset view model over the given user API. The unchecked cast holds because
 * it runs only when the requested class is ResetPasswordViewModel or a supertype of it.
 */
package com.cyvavan.app.ui.reset

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.UserApi
import viewmodel.ResetPasswordViewModel

/**
 * Builds the [ResetPasswordViewModel] of the password reset screen.
 */
class ResetPasswordViewModelFactory(private val usersDao: UserApi) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ResetPasswordViewModel::class.java)) {
            return ResetPasswordViewModel(usersDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
