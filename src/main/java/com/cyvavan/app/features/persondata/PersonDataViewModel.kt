/*
 * Backs an editable personal-details form. On creation it fetches the stored record through
 * PersonDataRepository, using the API key from UserPreferences, and spreads it into one LiveData
 * per field. It also splits the stored phone into a country entry and local digits. The UI pushes
 * edits back through the update methods, and a MediatorLiveData recomputes whether submitting is
 * allowed whenever name, address or country changes. updatePersonData rebuilds the full phone
 * string from the selected dial code and sends every field back, reporting load and save outcomes
 * through state and server validation errors through addState.
 */
package com.cyvavan.app.features.persondata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.CountryList
import app.preferences.UserPreferences
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.Event
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.CyvavanApiError
import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository
import com.cyvavan.app.features.persondata.models.PersonData
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.launch

class PersonDataViewModel(
    private val personDataRepository: PersonDataRepository,
    private val userPreferences: UserPreferences
) : CoreViewModel() {

    /**
     * Taken from the fetched record and sent back unchanged on save; the form never edits it, so
     * it stays null (sent as an empty string) until a fetch succeeds.
     */
    private var userEmail: String? = null

    /**
     * Screen-level status: DataFetchError comes from the initial load, DataSaveError from a
     * transport failure while saving.
     */
    sealed class State {
        object Loading : State()
        object Success : State()
        data class DataFetchError(val failure: Failure) : State()
        data class DataSaveError(val failure: Failure) : State()
    }

    /**
     * Outcome of a save whose response body arrived; Error carries the API's validation errors.
     */
    sealed class AddState {
        object Success : AddState()
        data class Error(val failures: List<CyvavanApiError>) : AddState()
    }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    private val _addState = MutableLiveData<Event<AddState>>()
    val addState: LiveData<Event<AddState>> = _addState

    private val _name = MutableLiveData<String>()
    val name: LiveData<String> = _name

    private val _address = MutableLiveData<String>()
    val address: LiveData<String> = _address

    /**
     * Entries are CountryList pairs whose first element is the territory code matched against the
     * record and sent to the server.
     */
    private val _country = MutableLiveData<Pair<String, String>?>()
    val country: LiveData<Pair<String, String>?> = _country

    private val _phoneCode = MutableLiveData<Pair<String, String>?>()
    val phoneCode: LiveData<Pair<String, String>?> = _phoneCode

    private val _phone = MutableLiveData<String>()
    val phone: LiveData<String> = _phone

    private val _phoneError = MutableLiveData(false)
    val phoneError: LiveData<Boolean> = _phoneError

    private val _isSubmitButtonEnabled = MediatorLiveData<Boolean>()
    val isSubmitButtonEnabled: LiveData<Boolean> = _isSubmitButtonEnabled

    init {
        _isSubmitButtonEnabled.postValue(false)
        _state.postValue(State.Loading)
        addMediatorSources()
        getPersonData()
    }

    /**
     * Each source re-evaluates the whole form, so a change to any one of these three fields can
     * flip the button; phone is not a source and does not gate submission. As with any
     * MediatorLiveData, sources are only followed while the mediator has an active observer.
     */
    private fun addMediatorSources() {
        _isSubmitButtonEnabled.addSource(name) {
            _isSubmitButtonEnabled.postValue(isInformationValid())
        }
        _isSubmitButtonEnabled.addSource(address) {
            _isSubmitButtonEnabled.postValue(isInformationValid())
        }
        _isSubmitButtonEnabled.addSource(country) {
            _isSubmitButtonEnabled.postValue(isInformationValid())
        }
    }

    private fun extractPersonData(personData: PersonData) {
        _name.value = personData.name ?: ""
        _address.value = personData.address ?: ""
        // A missing country, or one CountryList does not hold, falls back to the "WL" entry.
        val userCountry = personData.country ?: "WL"
        // The first match in list order wins, and with no match the last entry is used, so the
        // country is never null here.
        val country = CountryList.getCountries().withIndex()
            .filter { it.value.first == userCountry }
            .map { it.value }.firstOrNull() ?: CountryList.getCountries().last()
        _country.value = country
        userEmail = personData.email
        extractPhoneNumber(personData.phone, country)
    }

    private fun extractPhoneNumber(
        usersPhone: String?,
        usersCountry: Pair<String, String>?
    ) {
        // With no stored phone, the dial code defaults to the user's country.
        if (usersPhone.isNullOrEmpty()) {
            _phoneCode.value = usersCountry
            _phone.value = ""
            return
        }
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // With an empty default region, libphonenumber only accepts numbers in international
            // form with a leading plus; anything else throws and lands in the catch below.
            val phoneNumber = phoneUtil.parse(usersPhone, "")
            // countryDialCode results have their first character dropped before being compared
            // numerically with this calling code.
            val callingCode = phoneNumber.countryCode
            // Searched in reverse order, so the last matching country wins
            val phoneCode = CountryList.getCountries().toMutableList().apply { reverse() }
                .withIndex()
                .filter { CountryList.countryDialCode(it.value.first).substring(1).toIntOrNull() == callingCode }
                .map { it.value }.firstOrNull()
                ?: run {
                    // No country matches the calling code, fall back to the last list entry
                    _phoneCode.value = CountryList.getCountries().last()
                    // Only the first character is stripped here, so the calling-code digits stay
                    // in the local part.
                    _phone.value = usersPhone.substring(1)
                    return
                }
            _phoneCode.value = phoneCode
            // Skips one leading character plus the calling-code digits, e.g. "+441234567" with
            // calling code 44 skips 3 characters and leaves "1234567".
            _phone.value = usersPhone.substring(callingCode.toString().length + 1)
        } catch (e: NumberParseException) {
            // Number could not be parsed, fall back to the last list entry
            _phoneCode.value = CountryList.getCountries().last()
            _phone.value = usersPhone.substring(1)
        }
    }

    private fun isInformationValid(): Boolean =
        name.value?.isNotBlank() == true &&
                address.value?.isNotBlank() == true &&
                country.value?.first?.isNotEmpty() == true

    private fun getPersonData() {
        viewModelScope.launch {
            // Both checks run independently: if data has no result and failure is null, state
            // stays Loading; if both are present, the failure is written last.
            personDataRepository.getPersonData(key = userPreferences.getApiKey()).apply {
                data?.result?.let {
                    extractPersonData(it)
                    _state.value = State.Success
                }
                failure?.let {
                    _state.value = State.DataFetchError(it)
                }
            }
        }
    }

    /**
     * postValue delivers later on the main thread, so name.value may still hold the old text right
     * after this returns.
     */
    fun updateName(name: String) {
        this._name.postValue(name)
    }

    fun updateAddress(address: String) {
        this._address.postValue(address)
    }

    fun updateCountry(country: Pair<String, String>) {
        this._country.postValue(country)
    }

    fun updatePhoneCode(selectedCountry: Pair<String, String>) {
        this._phoneCode.postValue(selectedCountry)
    }

    fun updatePhone(phone: String) {
        this._phone.postValue(phone)
    }

    /**
     * Only Success is accepted, so callers can move the screen out of loading or error but into no
     * other state.
     */
    fun updateState(newState: State.Success) {
        this._state.value = newState
    }

    fun updatePhoneError(phoneHasError: Boolean) {
        this._phoneError.postValue(phoneHasError)
    }

    fun updatePersonData() {
        viewModelScope.launch {
            _state.value = State.Loading
            val name = name.value ?: ""
            val address = address.value ?: ""
            val country = country.value?.first ?: ""
            val phoneNumber = phone.value
            // A blank phone is sent as an empty string; otherwise the dial-code string is prefixed
            // verbatim to the typed digits, using the "WL" entry when no phone code is selected.
            val usersPhone = if (!phoneNumber.isNullOrBlank()) {
                val territoryCode = phoneCode.value?.first ?: "WL"
                val countryCode = CountryList.countryDialCode(territoryCode)
                "$countryCode$phoneNumber"
            } else {
                ""
            }
            val email = userEmail ?: ""
            personDataRepository.postPersonData(
                key = userPreferences.getApiKey(),
                name = name,
                address = address,
                phone = usersPhone,
                email = email,
                country = country
            ).apply {
                // A response body takes precedence, and failure is only read when data is null.
                // API errors reset state to Success so the form is usable again; on a clean save,
                // state is left at Loading and only addState and the stored flag change.
                data?.let {
                    it.error?.let { failure ->
                        _addState.value = Event(AddState.Error(failure))
                        _state.value = State.Success
                        return@launch
                    }
                    userPreferences.setHasPersonalData(true)
                    _addState.value = Event(AddState.Success)
                    return@launch
                }
                failure?.let {
                    _state.value = State.DataSaveError(it)
                }
            }
        }
    }

    class Factory(
        private val personDataRepository: PersonDataRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked: every request gets a PersonDataViewModel, so the cast only
         * holds when this factory is asked for that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (PersonDataViewModel(
                personDataRepository = personDataRepository,
                userPreferences = userPreferences
            ) as T)
    }
}
