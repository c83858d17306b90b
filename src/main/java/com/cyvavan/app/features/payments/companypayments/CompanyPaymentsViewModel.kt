/*
 * Holds the payments screen's state. As it is built, it asks the repository for a signed link
 * using the stored API key, then publishes the link with Success, or publishes an Error. The
 * activity reads state and authUrl, calls shouldUpdateDashboard before leaving for the browser,
 * and calls showLoading while it reloads the user status.
 */
package com.cyvavan.app.features.payments.companypayments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.preferences.UserPreferences
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository
import kotlinx.coroutines.launch

class CompanyPaymentsViewModel(
    private val companyPaymentsRepository: CompanyPaymentsRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    /**
     * Never cleared here, so once set, every later resume reloads the status.
     */
    var updateDashboardActivity = false

    private val _state = MutableLiveData<CompanyPaymentsViewModel.State>()
    val state: LiveData<State> = _state

    private val _authUrl = MutableLiveData<String>()
    val authUrl: LiveData<String> = _authUrl

    init {
        getAuthLink()
    }

    private fun getAuthLink() {
        viewModelScope.launch {
            val response =
                companyPaymentsRepository.getCompanyAuthToken(userPreferences.getApiKey())
            // If the response holds neither a url nor a failure, no state is published; if it
            // holds both, Error is set last and wins.
            response.data?.url?.let {
                updateAuthUrl(it)
                _state.value = State.Success
            }
            response.failure?.let {
                _state.value = State.Error(it)
            }
        }
    }

    fun shouldUpdateDashboard() {
        updateDashboardActivity = true
    }

    fun showLoading() {
        // postValue hands the value to the main thread later instead of setting it at once as the
        // other setters do.
        _state.postValue(State.Loading)
    }

    fun updateAuthUrl(url: String) {
        _authUrl.value = url
    }

    sealed class State {
        object Loading : State()
        object Success : State()
        data class Error(val failure: Failure) : State()
    }

    class Factory(
        private val companyPaymentsRepository: CompanyPaymentsRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and this always builds a CompanyPaymentsViewModel, so it only
            // fits requests for that class.
            return CompanyPaymentsViewModel(companyPaymentsRepository, userPreferences) as T
        }
    }
}
