/*
 * Factory that hands the login view model its user API, service DAO and user preferences. A
 * requested class is accepted only when it is LoginViewModel or one of its supertypes; any other
 * class is rejected with IllegalArgumentException.
 */
package com.cyvavan.app.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.UserApi
import app.preferences.UserPreferences
import service.ServiceDao

/**
 * Builds the [LoginViewModel] shared by the login activity and its fragments.
 */
class LoginViewModelFactory(
    private val usersDao: UserApi,
    private val serviceDao: ServiceDao,
    private val userPreferences: UserPreferences
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(usersDao, serviceDao, userPreferences) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
