/*
 * Drives a change-password screen by holding an immutable Model and rebuilding a list of
 * displayable items each time the model is replaced. The items are a title, three password fields
 * and a submit button. Each field's callback copies typed text into the model, so every edit
 * re-emits the list, and the button is enabled only when canSubmitChanges passes. Submitting shows
 * Loading, sends the three inputs to the provider, then turns the result into a general failure, a
 * single field error, or a one-shot changesSave signal. Factory hands the provider to the
 * ViewModel when it is created.
 */
package com.cyvavan.app.features.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.R
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.Event
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.features.changepassword.api.provider.IChangePasswordProvider
import com.cyvavan.app.features.changepassword.api.service.ChangePasswordService
import com.cyvavan.app.features.changepassword.list.items.ButtonItem
import com.cyvavan.app.features.changepassword.list.items.PasswordItem
import com.cyvavan.app.features.changepassword.list.items.TitleItem
import com.cyvavan.app.features.changepassword.model.PasswordType
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

internal class ChangePasswordViewModel(
    private val provider: IChangePasswordProvider
) : CoreViewModel() {
    /**
     * Emits Loading only while a submit is running, and otherwise a Data list rebuilt from the
     * current model.
     */
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    /**
     * The Event carries a bare Any because observers only need to know that saving succeeded.
     */
    private val _changesSaved = MutableLiveData<Event<Any>>()
    val changesSave: LiveData<Event<Any>> = _changesSaved

    /**
     * Compared by reference, not equality, so two separate failed submits each create a new
     * Failure instance and both are delivered, even when their kind and message match.
     */
    private var shownFailure: Failure? = null

    internal sealed class State {
        data class Data(
            val items: List<DisplayableItem>,
            val failure: Event<Failure>? = null
        ) : State()

        object Loading : State()
    }

    data class Model(
        val oldPassword: String = INITIAL_INPUT_VALUE,
        val oldPasswordError: String? = null,
        val newPassword: String = INITIAL_INPUT_VALUE,
        val newPasswordError: String? = null,
        val newPasswordRepeated: String = INITIAL_INPUT_VALUE,
        val newPasswordRepeatedError: String? = null,
        val failure: Failure? = null
    ) {
        /**
         * For example, old "abc" with new and repeated both "x" passes, but a repeated "y" fails.
         * Whitespace-only input counts as blank.
         */
        fun canSubmitChanges(): Boolean {
            if (oldPassword.isBlank()) return false
            if (newPassword.isBlank()) return false
            if (newPasswordRepeated.isBlank()) return false
            if (newPassword != newPasswordRepeated) return false
            return true
        }
    }

    /**
     * Every assignment runs the handler, even one with an equal value, so each edit produces a
     * fresh State.Data on the main LiveData.
     */
    private var model: Model by Delegates.observable(Model()) { _, _, newValue ->
        _state.value = buildState(newValue)
    }

    init {
        // Delegates.observable does not call its handler for the initial value, so this
        // self-assignment is what emits the first list.
        model = model
    }

    /**
     * Builds a new list on every call, and the callbacks are bound references back into this
     * ViewModel, so the items never hold their own state.
     */
    private fun buildState(model: Model): State {
        val items = mutableListOf<DisplayableItem>().apply {
            add(TitleItem(R.string.change_password_title))
            add(
                PasswordItem(
                    type = PasswordType.OLD,
                    value = model.oldPassword,
                    error = model.oldPasswordError
                ).also {
                    it.actionChanged = ::actionOldPasswordChanged
                }
            )
            add(
                PasswordItem(
                    type = PasswordType.NEW,
                    value = model.newPassword,
                    error = model.newPasswordError
                ).also {
                    it.actionChanged = ::actionNewPasswordChanged
                }
            )
            add(
                PasswordItem(
                    type = PasswordType.NEW_REPEATED,
                    value = model.newPasswordRepeated,
                    error = model.newPasswordRepeatedError
                ).also {
                    it.actionChanged = ::actionNewPasswordRepeatedChanged
                }
            )
            add(
                ButtonItem(
                    titleId = R.string.change_password_button_title,
                    isEnabled = model.canSubmitChanges()
                ).also {
                    it.action = ::actionSaveChanges
                }
            )
        }
        // A failure kept in the model is wrapped in an Event only once, so a later edit does not
        // deliver it again.
        return State.Data(
            items = items,
            failure = model.failure?.takeIf { it !== shownFailure }?.let { shownFailure = it; Event(it) }
        )
    }

    private fun actionOldPasswordChanged(oldPassword: String) {
        model = model.copy(oldPassword = oldPassword)
    }

    private fun actionNewPasswordChanged(newPassword: String) {
        model = model.copy(newPassword = newPassword)
    }

    private fun actionNewPasswordRepeatedChanged(newPasswordRepeated: String) {
        model = model.copy(newPasswordRepeated = newPasswordRepeated)
    }

    private fun actionSaveChanges() {
        launch {
            // The model is left unchanged here, so the next model assignment restores Data with
            // the inputs and errors as they were.
            _state.value = State.Loading
            val response = provider.changePassword(
                ChangePasswordService.Payload(
                    password = model.oldPassword,
                    new_password = model.newPassword,
                    new_password_confirmation = model.newPasswordRepeated
                )
            )
            // The transport failure's own details are discarded and replaced by a generic
            // UNEXPECTED failure, which buildState delivers once.
            if (response.failure != null) {
                model = model.copy(
                    failure = Failure(
                        kind = Failure.Kind.UNEXPECTED,
                        message = "Unexpected error happened while changing password"
                    )
                )
                return@launch
            }
            val data = response.data
            // A response with neither failure nor data is treated the same as a transport failure.
            if (data == null) {
                model = model.copy(
                    failure = Failure(
                        kind = Failure.Kind.UNEXPECTED,
                        message = "Unexpected error happened while changing password"
                    )
                )
                return@launch
            }
            // Only the first reported field error is shown; the other field errors are cleared
            data.error?.firstOrNull()?.let {
                // For example, a first entry of "password" mapped to "Wrong" shows "Wrong" under
                // the old-password field and clears the other two field errors. A key that matches
                // no branch falls through to else.
                when (it.key) {
                    "new_password" -> {
                        model = model.copy(
                            oldPasswordError = null,
                            newPasswordError = it.value,
                            newPasswordRepeatedError = null
                        )
                    }
                    "password" -> {
                        model = model.copy(
                            oldPasswordError = it.value,
                            newPasswordError = null,
                            newPasswordRepeatedError = null
                        )
                    }
                    "new_password_confirmed" -> {
                        model = model.copy(
                            oldPasswordError = null,
                            newPasswordError = null,
                            newPasswordRepeatedError = it.value
                        )
                    }
                    else -> {
                        // This branch leaves any field errors from an earlier submit in place and
                        // only adds the general failure.
                        model = model.copy(
                            failure = Failure(
                                kind = Failure.Kind.UNEXPECTED,
                                message = "Unexpected error happened while changing password"
                            )
                        )
                    }
                }
                // Returns before the errors are cleared, so changesSave does not fire when the
                // server reports an error.
                return@launch
            }
            // This assignment re-emits the list without errors before the success event is posted,
            // so observers see the cleared state first.
            model = model.copy(
                oldPasswordError = null,
                newPasswordError = null,
                newPasswordRepeatedError = null,
                failure = null
            )
            _changesSaved.value = Event(Any())
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val provider: IChangePasswordProvider) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is ignored, so this factory only works when it is asked for a
            // ChangePasswordViewModel; any other class fails at the unchecked cast.
            return ChangePasswordViewModel(provider) as T
        }
    }

    companion object {
        private const val INITIAL_INPUT_VALUE = ""
    }
}
