/*
 * View model for the registration confirmation screen, keyed by a hash. On creation it checks for
 * a stored API key and, if one exists, reports LoggedIn and does nothing else. Otherwise it wires
 * the button-enable mediator to the two password fields and loads the pending user's name and
 * email, ending in Idle or Error. registerClicked then submits both passwords with the hash and
 * maps the reply to Success, to Idle with field errors, or to Error.
 */
package com.cyvavan.app.features.register.confirm.ui

import app.preferences.UserPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.features.register.confirm.api.repository.ConfirmRepository
import com.cyvavan.app.features.register.confirm.models.SetPasswordResponse
import kotlinx.coroutines.launch

class ConfirmRegisterViewModel(userPreferences: UserPreferences,
                               private val confirmRepository: ConfirmRepository,
                               private val hash: String): CoreViewModel() {

    /**
     * Loading is both the initial state and the state while a submit runs; Idle means the form can
     * be edited; Error carries the Failure to show.
     */
    sealed class State {
        object Loading : State()
        object Idle : State()
        object Success : State()
        object LoggedIn : State()
        data class Error(val failure: Failure) : State()
    }

    companion object {
        /**
         * Compared against the reply's status in handleStatus; a status matching neither constant
         * changes no state.
         */
        private const val CONFIRM_SUCCESS = "success"
        private const val CONFIRM_FAILURE = "failed"

        /**
         * Generic error used when a reply holds neither usable data nor a repository failure.
         */
        private val FALLBACK_FAILURE by lazy {
            Failure(Failure.Kind.UNEXPECTED, "Unexpected error occurred, please try again later")
        }
    }

    private val _fullName = MutableLiveData<String?>(null)
    val fullName: LiveData<String?> = _fullName

    private val _email = MutableLiveData<String?>(null)
    val email: LiveData<String?> = _email

    private val _password = MutableLiveData<String?>(null)
    val password: LiveData<String?> = _password

    private val _errorPassword = MutableLiveData<String?>(null)
    val errorPassword: LiveData<String?> = _errorPassword

    private val _confirmPassword = MutableLiveData<String?>(null)
    val confirmPassword: LiveData<String?> = _confirmPassword

    private val _errorConfirmPassword = MutableLiveData<String?>(null)
    val errorConfirmPassword: LiveData<String?> = _errorConfirmPassword

    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = _state

    /**
     * Starts false in init and changes only after addMediatorSources, so on the LoggedIn path it
     * stays false.
     */
    private val _isRegisterButtonEnabled = MediatorLiveData<Boolean>()
    val isRegisterButtonEnabled: LiveData<Boolean> = _isRegisterButtonEnabled

    init {
        _isRegisterButtonEnabled.value = false

        // with an API key present the user is already logged in
        if(userPreferences.hasApiKey()) {
            _state.value = State.LoggedIn
        } else {
            addMediatorSources()
            viewModelScope.launch {
                loadConfirmData()
            }
        }
    }

    private fun addMediatorSources() {
        with (_isRegisterButtonEnabled) {
            // Either source recomputes from both fields, so editing one password re-checks the
            // match against the other.
            addSource(password) {
                value = isInformationValid()
            }
            addSource(confirmPassword) {
                value = isInformationValid()
            }
        }
    }

    private fun clearErrors() {
        _errorPassword.postValue(null)
        _errorConfirmPassword.postValue(null)
    }

    /**
     * A server message is shown under both password fields and the state returns to Idle so the
     * user can retry; with no message the whole screen goes to a generic Error.
     */
    private fun handleErrorStatus(data: SetPasswordResponse) {
        if (data.message != null) {
            _errorPassword.postValue(data.message)
            _errorConfirmPassword.postValue(data.message)
            _state.postValue(State.Idle)
            return
        }
        _state.postValue(State.Error(FALLBACK_FAILURE))
    }

    private fun handleStatus(it: String, data: SetPasswordResponse) {
        when(it) {
            CONFIRM_SUCCESS -> {
                handleSuccessStatus(data)
            }
            CONFIRM_FAILURE -> {
                handleErrorStatus(data)
            }
        }
    }

    /**
     * A success counts only when userType is present; status "success" with a null userType still
     * yields the fallback error.
     */
    private fun handleSuccessStatus(data: SetPasswordResponse) {
        data.userType?.let {
            _state.postValue(State.Success)
            return
        }
        _state.postValue(State.Error(FALLBACK_FAILURE))
    }

    /**
     * Both fields must be non-empty and equal; "abc"/"abc" gives true, "abc"/"abd" false, and
     * ""/"" false.
     */
    private fun isInformationValid(): Boolean {
        if (password.value.isNullOrEmpty()
            || confirmPassword.value.isNullOrEmpty()) {
            return false
        }
        return password.value == confirmPassword.value
    }

    /**
     * Checked in order: payload data sets name, email and Idle; else a payload message becomes an
     * Error; else the repository failure; else the fallback. Inside data?.apply, data and message
     * are the payload's own fields.
     */
    private suspend fun loadConfirmData() {
        confirmRepository.confirmData(hash).apply {
            data?.apply {
                if (data != null) {
                    _fullName.postValue(data.name)
                    _email.postValue(data.email)
                    _state.postValue(State.Idle)
                    return
                }
                if (message != null) {
                    _state.postValue(State.Error(Failure(Failure.Kind.UNEXPECTED, message)))
                    return
                }
            }
            failure?.let {
                _state.postValue(State.Error(it))
                return
            }
        }

        _state.postValue(State.Error(FALLBACK_FAILURE))
    }

    fun registerClicked() {
        _state.value = State.Loading
        viewModelScope.launch {
            clearErrors()
            // The non-null assertions depend on both fields holding values, which the enabled
            // button requires.
            val response = confirmRepository.setPassword(password.value!!,
                confirmPassword.value!!,
                hash)
            // A payload with a status is handled and the coroutine ends; otherwise a repository
            // failure becomes Error, and with neither the state stays Loading.
            response.data?.apply {
                status?.let {
                    handleStatus(it, this)
                    return@launch
                }
            }
            response.failure?.let {
                _state.postValue(State.Error(it))
            }
        }
    }


    /**
     * Setting the value synchronously notifies the mediator, so the button state follows each
     * edit.
     */
    fun updateConfirmPassword(confirmPassword: String) {
        _confirmPassword.value = confirmPassword
    }

    fun updatePassword(password: String) {
        _password.value = password
    }

    class Factory(private val userPreferences: UserPreferences,
                  private val confirmRepository: ConfirmRepository,
                  private val hash: String): ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not checked; this view model is returned and cast to whatever type was
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConfirmRegisterViewModel(userPreferences, confirmRepository,
                hash) as T
        }

    }


}
