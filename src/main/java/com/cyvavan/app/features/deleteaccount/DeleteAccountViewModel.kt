/*
 * Drives an account-deletion screen by keeping one immutable Model whose every reassignment
 * rebuilds and publishes a State through LiveData. The account type, read from the provider once
 * at construction, picks the items: admins get a single informational item whose action emits the
 * support email, while drivers get a password field and a delete button wired back to this view
 * model. Typing updates the model; pressing the button posts Loading, calls the provider with the
 * current password and turns the response into a delete event, an inline password error or a
 * failure. Factory supplies the provider when the view model is created.
 */
package com.cyvavan.app.features.deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.R
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.Event
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.features.changepassword.list.items.ButtonItem
import com.cyvavan.app.features.changepassword.list.items.PasswordItem
import com.cyvavan.app.features.changepassword.list.items.TitleItem
import com.cyvavan.app.features.changepassword.model.PasswordType
import com.cyvavan.app.features.deleteaccount.api.providers.IDeleteAccountProvider
import com.cyvavan.app.features.deleteaccount.list.items.CompanyDeleteAccountItem
import com.cyvavan.app.features.deleteaccount.list.items.DescriptionItem
import com.cyvavan.app.features.deleteaccount.list.items.SubtitleItem
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class DeleteAccountViewModel(private val provider: IDeleteAccountProvider) : CoreViewModel() {

    companion object {
        private const val INITIAL_PASSWORD_VALUE = ""
    }

    /**
     * The observable callback fires on assignments only, not for the initial value, so the first
     * state needs the reassignment in init. Every copy() rebuilds the whole item list.
     */
    private var model by Delegates.observable(Model(provider.getAccountType())) { _, _, newModel -> _state.value = buildState(newModel) }
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    private val _emailAction = MutableLiveData<Event<String>>()
    val emailAction: LiveData<Event<String>> = _emailAction

    private val _deleteAction = MutableLiveData<Event<Any>>()
    val deleteAction: LiveData<Event<Any>> = _deleteAction

    init {
        // Re-assigning triggers the observer, which publishes the initial state
        model = model
    }

    // region Action
    private fun actionDeleteAccount() {
        launch {
            // Loading is set straight on _state without touching model, so the next model
            // assignment replaces it with a Data state.
            _state.value = State.Loading
            val response = provider.deleteAccount(model.password)
            // A failure ends the call before data is looked at, and it is shown through the
            // rebuilt Data state.
            response.failure?.let {
                model = model.copy(failure = it)
                return@launch
            }

            // Only the "OK" and "failed" statuses return early; null data or any other status
            // falls through to the generic failure below.
            response.data?.let {
                when (it.status) {
                    "OK" -> {
                        // After success no model change follows, so state stays Loading while
                        // observers of deleteAction react.
                        _deleteAction.value = Event(Any())
                        return@launch
                    }
                    "failed" -> {
                        // A server message becomes the inline error under the password field; a
                        // "failed" status without one is reported as an unexpected failure
                        // instead.
                        model = if (it.message != null) model.copy(passwordError = it.message!!)
                        else model.copy(failure = Failure(Failure.Kind.UNEXPECTED, "Unexpected error happened while deleting account"))
                        return@launch
                    }
                }
            }

            model = model.copy(failure = Failure(Failure.Kind.UNEXPECTED, "Unexpected error happened while deleting account"))
        }
    }

    private fun actionEmail(email: String) {
        // Forwards the email from the admin item to observers of emailAction.
        _emailAction.value = Event(email)
    }

    private fun actionPasswordChanged(password: String) {
        // Clearing failure keeps an earlier error from being attached again to every Data state
        // rebuilt while the user types; passwordError is left as it was.
        model = model.copy(password = password, failure = null)
    }
    // endregion

    // region Builders
    private fun buildState(model: Model): State {
        // The when covers both AccountType values without an else branch, so a new type needs a
        // branch here.
        val items: List<DisplayableItem> = when(model.accountType) {
            IDeleteAccountProvider.AccountType.ADMIN -> getAdminItems()
            IDeleteAccountProvider.AccountType.DRIVER -> getDriverItems(model)
        }

        // A failure in the model travels with the item list as one Event; with none, Data carries
        // null.
        return State.Data(items, model.failure?.let { Event(it) })
    }

    private fun getAdminItems(): List<DisplayableItem> = listOf(
        CompanyDeleteAccountItem(
            titleId = R.string.delete_account,
            iconId = R.drawable.ic_info_orange,
            descriptionId = R.string.company_delete_account_description,
            supportEmail = "contact@company.example"
        ).apply { action = this@DeleteAccountViewModel::actionEmail }
    )

    /**
     * Items are rebuilt from the model each time, so the field value, error and button state
     * always reflect the latest copy.
     */
    private fun getDriverItems(model: Model): List<DisplayableItem> = listOf(
        TitleItem(R.string.delete_account),
        SubtitleItem(R.string.additional_security_measures),
        DescriptionItem(R.string.delete_account_description),
        PasswordItem(
            type = PasswordType.OLD,
            value = model.password,
            error = model.passwordError
        ).apply { actionChanged = this@DeleteAccountViewModel::actionPasswordChanged },
        ButtonItem(
            titleId = R.string.action_delete_my_account,
            isEnabled = model.password.isNotBlank()
        ).apply { action = this@DeleteAccountViewModel::actionDeleteAccount }
    )
    // endregion

    // region Model
    data class Model(
        val accountType: IDeleteAccountProvider.AccountType,
        val password: String = INITIAL_PASSWORD_VALUE,
        val passwordError: String? = null,
        val failure: Failure? = null
    )
    // endregion

    // region States
    sealed class State {
        object Loading : State()
        data class Data(
            val items: List<DisplayableItem>,
            val failure: Event<Failure>? = null
        ) : State()
    }
    // endregion

    class Factory(private val provider: IDeleteAccountProvider) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Whatever modelClass is requested, this returns a DeleteAccountViewModel built with the
         * given provider.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DeleteAccountViewModel(provider) as T
        }
    }
}
