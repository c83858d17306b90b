/*
 * Loads support contacts once, at creation, and exposes them with a loading flag as read-only
 * LiveData for the info screen.
 */
package com.cyvavan.app.features.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cyvavan.app.features.info.api.ContactInfoRepository
import com.cyvavan.app.features.info.api.Contacts
import kotlinx.coroutines.launch
import app.preferences.UserPreferences

class InfoViewModel(
        private val infoRepository: ContactInfoRepository,
        private val userPreferences: UserPreferences
) : ViewModel() {

    /**
     * Ignores modelClass and always builds an InfoViewModel, so it must only be asked for that
     * class.
     */
    class Factory(
            private val infoRepository: ContactInfoRepository,
            private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return InfoViewModel(infoRepository, userPreferences) as T
        }

    }
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _contacts = MutableLiveData<Contacts>()
    val contacts: LiveData<Contacts> = _contacts

    init {
        // Set synchronously, so observers see loading before the coroutine starts.
        _isLoading.value = true

        viewModelScope.launch {
            val result = infoRepository.getContacts(userPreferences.getApiKey(), "com.example.app")

            // A missing result.data is replaced by a fixed default Contacts, and contacts are
            // posted before the loading flag clears.
            _contacts.postValue(result.data ?: Contacts(1, null, "support@company.example"))
            _isLoading.postValue(false)
        }
    }
}
