/*
 * Holds the registration form shared by the register screens and sends it. Each update method
 * stores one field in a single RegisterFormUiModel, the account kind starts as BUSINESS, and the
 * country is a code and name pair. register() turns the form into a kind-specific parameter map,
 * posts Loading, then maps each result the repository flow emits to Success or Error on
 * registerLiveData. Factory builds it with the repository from Dagger.
 */
package com.cyvavan.app.features.register.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvavan.app.features.register.api.repository.RegisterRepository
import com.cyvavan.app.features.register.models.UserKind
import kotlinx.coroutines.launch

private const val EMAIL = "email"
private const val NAME = "name"

class RegisterViewModel(
    private val registerRepository: RegisterRepository
) : ViewModel() {

    private val _registerLiveData = liveEvent<Resource<Unit>>()
    val registerLiveData get() = _registerLiveData

    private val _registerForm = MutableLiveData<RegisterFormUiModel>()
    val registerForm get() = _registerForm

    /**
     * Starts as BUSINESS, so register() sends the business body until updateKind is called.
     */
    private val _isPrivateLiveData = MutableLiveData(UserKind.BUSINESS)
    val isPrivateLiveData get() = _isPrivateLiveData

    /**
     * First is the country code, used to preselect the picker row; second is the name, sent as
     * COUNTRY_TWO.
     */
    private val _country = MutableLiveData<Pair<String, String>>()
    val country get() = _country

    /**
     * Empty for PRIVATE; otherwise the form's email, or empty while no form exists yet.
     */
    val flavoredEmail: String get() = if (isPrivateLiveData.value == UserKind.PRIVATE) ""
    else _registerForm.value?.email.orEmpty()

    fun updateCountry(countryPair: Pair<String, String>?) {
        _country.value = countryPair
    }

    fun updateKind(userKind: UserKind) {
        _isPrivateLiveData.value = userKind
    }

    /**
     * Each update copies the current form with one field changed, so earlier fields are kept;
     * before any form exists it starts one holding only that field.
     */
    fun updateEmail(email: String) {
        _registerForm.value =
            _registerForm.value?.copy(email = email) ?: RegisterFormUiModel(email = email)
    }

    fun updatePassword(password: String) {
        _registerForm.value =
            _registerForm.value?.copy(password = password) ?: RegisterFormUiModel(password = password)
    }

    fun updateLicenseNumber(licenseNumber: String) {
        _registerForm.value =
            _registerForm.value?.copy(licenseNumber = licenseNumber) ?: RegisterFormUiModel(licenseNumber = licenseNumber)
    }

    fun updateCompanyName(name: String) {
        _registerForm.value =
            _registerForm.value?.copy(companyName = name) ?: RegisterFormUiModel(companyName = name)
    }

    fun updateCompanyCvr(cvr: String) {
        _registerForm.value =
            _registerForm.value?.copy(companyCVR = cvr) ?: RegisterFormUiModel(companyCVR = cvr)
    }

    fun updateCompanyCity(city: String) {
        _registerForm.value =
            _registerForm.value?.copy(companyCity = city) ?: RegisterFormUiModel(companyCity = city)
    }

    fun updatePostalCode(postalCode: String) {
        _registerForm.value =
            _registerForm.value?.copy(postalCode = postalCode) ?: RegisterFormUiModel(postalCode = postalCode)
    }

    fun updateFirstName(firstName: String) {
        _registerForm.value =
            _registerForm.value?.copy(firstName = firstName) ?: RegisterFormUiModel(firstName = firstName)
    }

    fun updateLastName(lastName: String) {
        _registerForm.value =
            _registerForm.value?.copy(lastName = lastName) ?: RegisterFormUiModel(lastName = lastName)
    }

    fun updatePhone(phone: String) {
        _registerForm.value =
            _registerForm.value?.copy(phone = phone) ?: RegisterFormUiModel(phone = phone)
    }

    fun updateAddress(address: String) {
        _registerForm.value =
            _registerForm.value?.copy(address = address) ?: RegisterFormUiModel(address = address)
    }

    /**
     * Expects a JSON object of string values and reads email, name and the phone key; missing keys
     * give null fields, and the whole form is replaced, dropping anything entered before.
     */
    fun prefillData(jsonData: String) {
        val type = object : TypeToken<Map<String, String>>() {}.type
        val data = Gson().fromJson<Map<String, String>>(jsonData, type)
        val email = data[EMAIL]
        val name = data[NAME]
        val phone = data[PlaceholderReplacements.PHONE]
        _registerForm.value = RegisterFormUiModel(email, "", firstName = name, phone = phone)
    }

    fun register() {
        // With no form set nothing is sent and registerLiveData is left unchanged.
        val form = _registerForm.value ?: return

        // A null kind yields an empty map, which is still sent.
        val bodyParameters = when (_isPrivateLiveData.value) {
            // The address is joined with the city, for example "Main St 1" and "Town" become "Main
            // St 1, Town".
            UserKind.PRIVATE -> {
                mapOf(
                    UserRequestKeys.PHONE to form.phone,
                    UserRequestKeys.ADDRESS to "${form.address}, ${form.city}",
                    UserRequestKeys.EMAIL to form.email,
                    UserRequestKeys.FIRST_NAME to form.firstName,
                    UserRequestKeys.LAST_NAME to form.lastName,
                    UserRequestKeys.PASSWORD to form.password,
                    UserRequestKeys.TYPE to UserKind.PRIVATE.value
                )
            }
            // A missing address and country are sent as empty text; the other fields are passed as
            // they are, null included.
            UserKind.BUSINESS -> {
                mapOf(
                    UserRequestKeys.EMAIL to form.email,
                    UserRequestKeys.PASSWORD to form.password,
                    UserRequestKeys.TYPE to UserKind.BUSINESS.value,
                    UserRequestKeys.ADDRESS_TWO to (form.address ?: ""),
                    UserRequestKeys.CITY to form.companyCity,
                    UserRequestKeys.COUNTRY_TWO to (country.value?.second ?: ""),
                    UserRequestKeys.CVR to form.companyCVR,
                    UserRequestKeys.DRIVERS_LICENSE to form.licenseNumber,
                    UserRequestKeys.PHONE to form.phone,
                    UserRequestKeys.COMPANY_NAME to form.companyName,
                    UserRequestKeys.POSTAL_CODE to form.postalCode
                )
            }
            else -> emptyMap()
        }

        // Loading is posted before the coroutine starts so observers see progress at once;
        // viewModelScope runs on the main thread, where setting the value is allowed.
        _registerLiveData.value = Resource.Loading
        viewModelScope.launch {
            registerRepository.register(bodyParameters).collect {
                _registerLiveData.value = when (it) {
                    is APIResult.Success -> {
                        // Any status other than "success" flattens all error lists into one text,
                        // for example email [taken] and password [short, weak] give taken, short
                        // and weak on separate lines; null errors give an empty message.
                        if (it.args.status == "success")
                            Resource.Success(Unit)
                        else
                            Resource.Error(it.args.errors.orEmpty().values.flatten().joinToString("\n"))
                    }
                    is APIResult.Message -> Resource.Error(it.args)
                    is APIResult.Error -> Resource.Error(it.args.message)
                }
            }
        }
    }

    /**
     * create ignores modelClass and always builds RegisterViewModel, so it must only be asked for
     * that class.
     */
    class Factory(
        private val registerRepository: RegisterRepository,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RegisterViewModel(registerRepository) as T
        }
    }
}
