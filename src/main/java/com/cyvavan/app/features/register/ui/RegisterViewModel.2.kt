/*
 * Holds the state of a registration form as LiveData and submits it through RegisterRepository.
 * Each update method writes one field, and a MediatorLiveData recomputes whether the register
 * button is enabled from every field and the selected user kind. prefillData can seed the email
 * and name from JWT claims and keeps the token for the later request. registerClicked runs the
 * request in viewModelScope and turns the result into either a per-field error message or a State
 * value that the screen observes.
 */
package com.cyvavan.app.features.register.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cyvavan.app.App
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.features.register.api.repository.RegisterRepository
import com.cyvavan.app.features.register.models.RegisterResponse
import com.cyvavan.app.features.register.models.UserKind
import functional.JsonPrimitive
import functional.JwtResult
import jwt.JwtDecoder
import jwt.JwtOptions
import kotlinx.coroutines.launch

class RegisterViewModel(
    private val registerRepository: RegisterRepository
) : CoreViewModel() {

    /**
     * Set only by prefillData and passed as-is to register, so it stays null unless prefillData
     * ran first.
     */
    private var jwtToken: String? = null

    /**
     * The starting kind comes from user preferences: PRIVATE when isRegistrationFormDriver() is
     * true, BUSINESS otherwise.
     */
    private val _userKind: MutableLiveData<UserKind> = if (App.instance.userPreferencesComponent.userPreferences().isRegistrationFormDriver()) {
        MutableLiveData(UserKind.PRIVATE)
    } else {
        MutableLiveData(UserKind.BUSINESS)
    }
    val userKind: LiveData<UserKind> = _userKind

    private val _companyName = MutableLiveData<String?>(null)
    val companyName: LiveData<String?> = _companyName

    /**
     * Each error LiveData holds at most one server message for its field; clearErrors resets them
     * all at the start of each register attempt.
     */
    private val _errorCompanyName = MutableLiveData<String?>(null)
    val errorCompanyName: LiveData<String?> = _errorCompanyName

    private val _fullName = MutableLiveData<String?>(null)
    val fullName: LiveData<String?> = _fullName

    private val _errorFullName = MutableLiveData<String?>(null)
    val errorFullName: LiveData<String?> = _errorFullName

    private val _email = MutableLiveData<String?>(null)
    val email: LiveData<String?> = _email

    private val _errorEmail = MutableLiveData<String?>(null)
    val errorEmail: LiveData<String?> = _errorEmail

    /**
     * Only the pair's first element is checked for validity and sent to the repository.
     */
    private val _language = MutableLiveData<Pair<String, String>?>(null)
    val language: LiveData<Pair<String, String>?> = _language

    private val _errorLanguage = MutableLiveData<String?>(null)
    val errorLanguage: LiveData<String?> = _errorLanguage

    private val _country = MutableLiveData<Pair<String, String>?>(null)
    val country: LiveData<Pair<String, String>?> = _country

    private val _errorCountry = MutableLiveData<String?>(null)
    val errorCountry: LiveData<String?> = _errorCountry

    private val _isPolicyAccepted = MutableLiveData(false)
    val isPolicyAccepted: LiveData<Boolean> = _isPolicyAccepted

    /**
     * Moves from Idle to Loading on each click, then to a success or Error value, or back to Idle
     * after a field error.
     */
    private val _state = MutableLiveData<State>(State.Idle)
    val state: LiveData<State> = _state

    /**
     * Derived value; nothing outside addMediatorSources writes it apart from the initial false.
     */
    private val _isRegisterButtonEnabled = MediatorLiveData<Boolean>()
    val isRegisterButtonEnabled: LiveData<Boolean> = _isRegisterButtonEnabled

    /**
     * SuccessLogin is used only when the response carries both a non-blank apiKey and a non-blank
     * userId; SuccessRegister covers a success without them.
     */
    sealed class State {
        data class SuccessLogin(val apiKey: String, val userId: String) : State()
        object SuccessRegister : State()
        object Idle : State()
        object Loading : State()
        data class Error(val failure: Failure) : State()
    }

    init {
        // Seeded so the button starts disabled, because MediatorLiveData runs its source callbacks
        // only while it has an active observer.
        _isRegisterButtonEnabled.value = false
        addMediatorSources()
    }

    private fun addMediatorSources() {
        // Every source runs the same full check, so changing any single field, including the user
        // kind, re-evaluates the whole form.
        _isRegisterButtonEnabled.addSource(userKind) {
            _isRegisterButtonEnabled.value = isInformationValid()
        }
        _isRegisterButtonEnabled.addSource(companyName) {
            _isRegisterButtonEnabled.value = isInformationValid()
        }
        _isRegisterButtonEnabled.addSource(fullName) {
            _isRegisterButtonEnabled.value = isInformationValid()
        }
        _isRegisterButtonEnabled.addSource(email) {
            _isRegisterButtonEnabled.value = isInformationValid()
        }
        _isRegisterButtonEnabled.addSource(language) {
            _isRegisterButtonEnabled.value = isInformationValid()
        }
        _isRegisterButtonEnabled.addSource(country) {
            _isRegisterButtonEnabled.value = isInformationValid()
        }
        _isRegisterButtonEnabled.addSource(isPolicyAccepted) {
            _isRegisterButtonEnabled.value = isInformationValid()
        }
    }

    fun prefillData(jwt: String) {
        // Stored before decoding, so the token is still sent on registration even when decoding
        // fails and nothing is prefilled.
        jwtToken = jwt

        // On a decode failure the method returns quietly and leaves the form fields unchanged.
        val claims = when (val result = JwtDecoder.decode(jwt, JwtOptions.Default)) {
            is JwtResult.Success -> result.value
            is JwtResult.Failure -> return
        }
        // Claim name to claim value, for every claim in the token
        val map = claims.claimNames().associateWith { claims.claimValue(it) }

        // A claim that is present but not a JsonPrimitive becomes an empty string, which still
        // overwrites the field and keeps the form invalid.
        if (map.containsKey("email")) {
            val emailValue = (map["email"] as? JsonPrimitive)?.content.orEmpty()
            updateEmail(emailValue)
        }

        if (map.containsKey("name")) {
            val nameValue = (map["name"] as? JsonPrimitive)?.content.orEmpty()
            updateFullName(nameValue)
        }
    }

    /**
     * Uses postValue, so the nulls are applied asynchronously on the main thread rather than in
     * this call.
     */
    private fun clearErrors() {
        _errorCompanyName.postValue(null)
        _errorFullName.postValue(null)
        _errorEmail.postValue(null)
        _errorLanguage.postValue(null)
        _errorCountry.postValue(null)
    }

    fun updateUserKind(kind: UserKind) {
        _userKind.value = kind
    }

    fun updateCompanyName(companyName: String) {
        _companyName.value = companyName
    }

    fun updateFullName(fullName: String) {
        _fullName.value = fullName
    }

    fun updateEmail(email: String) {
        _email.value = email
    }

    fun updateLanguage(language: Pair<String, String>) {
        _language.value = language
    }

    fun updateCountry(country: Pair<String, String>) {
        _country.value = country
    }

    fun updatePolicyAgreement(isAccepted: Boolean) {
        _isPolicyAccepted.value = isAccepted
    }

    /**
     * A null kind disables the button; otherwise the check depends on whether the company name is
     * required.
     */
    private fun isInformationValid(): Boolean {
        return when (userKind.value) {
            UserKind.PRIVATE -> getPrivateUserValid()
            UserKind.BUSINESS -> getBusinessUserValid()
            null -> false
        }
    }

    /**
     * Name and email must contain non-whitespace, language and country codes must be non-empty,
     * and the policy must be accepted; the company name is not considered.
     */
    private fun getPrivateUserValid(): Boolean {
        return !fullName.value.isNullOrBlank() &&
                !email.value.isNullOrBlank() &&
                !language.value?.first.isNullOrEmpty() &&
                !country.value?.first.isNullOrEmpty() &&
                isPolicyAccepted.value!!
    }

    /**
     * Same rules as the private check plus a non-blank company name, so a business form with an
     * empty company name stays disabled.
     */
    private fun getBusinessUserValid(): Boolean {
        return !companyName.value.isNullOrBlank() &&
                !fullName.value.isNullOrBlank() &&
                !email.value.isNullOrBlank() &&
                !language.value?.first.isNullOrEmpty() &&
                !country.value?.first.isNullOrEmpty() &&
                isPolicyAccepted.value!!
    }

    fun registerClicked() {
        viewModelScope.launch {
            // Loading is posted before the errors are cleared, so earlier field messages disappear
            // while the request runs.
            _state.postValue(State.Loading)
            clearErrors()

            // Values are read at click time; only the first element of the country and language
            // pairs is sent, and name, email and companyName may be null.
            val result = registerRepository.register(
                name = fullName.value,
                email = email.value,
                companyName = companyName.value,
                country = country.value!!.first,
                language = language.value!!.first,
                userKind = userKind.value!!,
                isComplying = isPolicyAccepted.value!!,
                jwtToken = jwtToken
            )

            // A transport or repository failure ends the attempt before any response data is
            // looked at.
            result.failure?.let { failure ->
                _state.postValue(State.Error(failure))
                return@launch
            }

            result.data?.let { data ->
                val errors = data.errors
                // Field errors in the body take priority over the status string, even when the
                // status says success.
                if (errors != null) {
                    val error = getRegisterError(errors)
                    handleRegisterErrors(error)
                    return@launch
                }
                // For example, status "success" with apiKey "k1" and userId "42" posts
                // SuccessLogin("k1", "42"); with userId null or blank it posts SuccessRegister.
                when (data.status) {
                    "success" -> {
                        val apiKey = data.apiKey
                        if (!apiKey.isNullOrBlank()) {
                            val userId = data.userId ?: ""
                            if (userId.isNotBlank()) {
                                _state.postValue(State.SuccessLogin(apiKey, userId))
                            } else {
                                _state.postValue(State.SuccessRegister)
                            }
                        } else {
                            _state.postValue(State.SuccessRegister)
                        }
                    }
                    "failure" -> {
                        _state.postValue(
                            State.Error(
                                Failure(
                                    Failure.Kind.UNEXPECTED,
                                    "Unexpected error occurred"
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    // First field, in the repository's order, that has an error message
    private fun getRegisterError(errors: Map<String, List<String>>): Pair<String, String>? {
        // Keys not listed in errorTypes are never returned, and empty lists are skipped; e.g.
        // {"name": [], "email": ["taken"]} yields ("email", "taken").
        for (errorField in RegisterRepository.Errors.errorTypes) {
            val fieldErrors = errors[errorField] ?: continue
            if (fieldErrors.isNotEmpty()) {
                return errorField to fieldErrors.first()
            }
        }
        return null
    }

    private fun handleRegisterErrors(
        registerError : Pair<String, String>?
    ) {
        // A null pair or an unrecognised field name falls through to else.
        when (registerError?.first) {
            "company_name" -> {
                _errorCompanyName.postValue(registerError?.second)
            }
            "name" -> {
                _errorFullName.postValue(registerError?.second)
            }
            "email" -> {
                _errorEmail.postValue(registerError?.second)
            }
            "language" -> {
                _errorLanguage.postValue(registerError?.second)
            }
            "country" -> {
                _errorCountry.postValue(registerError?.second)
            }
            else -> {
                // Returns early so the generic error is not replaced by the Idle posted below.
                _state.postValue(State.Error(Failure(Failure.Kind.UNEXPECTED, "Unexpected error occurred")))
                return
            }
        }
        // After a field error the form returns to Idle so the user can correct the field and
        // submit again.
        _state.postValue(State.Idle)
    }

    /**
     * Supplies the repository to the constructor, since the default factory can only call a
     * no-argument constructor.
     */
    class Factory(
        private val registerRepository: RegisterRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; a RegisterViewModel is returned for every requested class.
            return RegisterViewModel(registerRepository = registerRepository) as T
        }
    }

}
