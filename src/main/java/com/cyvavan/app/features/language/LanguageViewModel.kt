/*
 * Shows the provider's languages as list items and lets the user switch language. A choice made
 * while logged out is only stored locally. Otherwise the updater is called on the IO dispatcher
 * and a Loading state is shown; the language is stored locally only when the response status is
 * "success". Each reassignment of model runs buildState, which publishes a Data state with the
 * items and any failure. languageUpdated fires after a successful switch, and each item's action
 * calls back into actionLanguage.
 */
package com.cyvavan.app.features.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.Event
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.features.language.api.LanguageProvider
import com.cyvavan.app.features.language.api.LanguageUpdater
import com.cyvavan.app.features.language.list.items.LanguageItem
import com.cyvavan.app.features.language.models.Language
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageViewModel(
    private val languageProvider: LanguageProvider,
    private val languageUpdater: LanguageUpdater
) : CoreViewModel() {

    companion object {
        private const val LANGUAGE_UPDATE_SUCCESS = "success"
        private val FALLBACK_FAILURE = Failure(Failure.Kind.UNEXPECTED, "Failed to update language")
    }

    data class Model(val languages: List<Language>, val failure: Failure? = null)

    sealed class State {
        data class Data(val items: List<DisplayableItem>, val error: Event<Failure>?) : State()
        object Loading : State()
    }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    private val _languageUpdated = MutableLiveData<Event<Any>>()
    val languageUpdated: LiveData<Event<Any>> = _languageUpdated

    /**
     * Any assignment to model, even of the same value, runs buildState, so each failure path below
     * republishes the list along with its error.
     */
    private var model: Model by Delegates.observable(Model(languageProvider.languages)) { _, _, new ->
        buildState(new)
    }

    init {
        // Re-assign to trigger the observer and publish the initial state.
        model = model
    }

    /**
     * For example, with userLoggedIn false the code is saved locally and languageUpdated fires,
     * with no remote call and no Loading state.
     */
    internal fun actionLanguage(code: String, userLoggedIn: Boolean = true) {
        if (!userLoggedIn) {
            languageUpdater.setLocalLanguage(code)
            _languageUpdated.postValue(Event(Any()))
        } else {
            launch(Dispatchers.IO) {
                // postValue is used because this block runs on the IO dispatcher.
                _state.postValue(State.Loading)
                val response = languageUpdater.setLanguage(code)
                val failure = response.failure
                // A failure in the response wins over any data it carries.
                if (failure != null) {
                    model = model.copy(failure = failure)
                    return@launch
                }
                val data = response.data
                if (data != null) {
                    // Any status other than exactly "success" is reported through
                    // FALLBACK_FAILURE.
                    if (data.status == LANGUAGE_UPDATE_SUCCESS) {
                        languageUpdater.setLocalLanguage(code)
                        _languageUpdated.postValue(Event(Any()))
                    } else {
                        model = model.copy(failure = FALLBACK_FAILURE)
                    }
                    return@launch
                }
                // Reached when the response has neither a failure nor data.
                model = model.copy(failure = FALLBACK_FAILURE)
            }
        }
    }

    internal fun buildState(model: Model) {
        val list = model.languages.map { language ->
            LanguageItem(
                language,
                language == languageProvider.currentLanguage
            )
        }.onEach { item ->
            item.action = { code, logged -> actionLanguage(code, logged) }
        }

        // Each build wraps the failure in a new Event; with no failure, error is null.
        val eventError = model.failure?.let { Event(it) }
        _state.postValue(State.Data(items = list, error = eventError))
    }

    class Factory(
        private val languageProvider: LanguageProvider,
        private val languageUpdater: LanguageUpdater
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored and a LanguageViewModel is always built, so the cast holds only
         * when that class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LanguageViewModel(languageProvider, languageUpdater) as T
        }
    }
}
