/*
 * Keeps the settings destinations and the current language in one Model and turns it into list
 * items for the screen. The observable delegate rebuilds and publishes the items on each
 * assignment of model, both from init and from updateLanguage. Each built item gets an action
 * lambda that wraps its destination in an Event and posts it to action, which the Activity uses to
 * navigate.
 */
package com.cyvavan.app.features.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.R
import com.cyvavan.app.core.Event
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.language.api.LanguageProvider
import com.cyvavan.app.features.language.models.Language
import com.cyvavan.app.features.settings.api.SettingsDataProvider
import com.cyvavan.app.features.settings.list.items.SettingsGraphConfigurationItem
import com.cyvavan.app.features.settings.list.items.SettingsLanguageItem
import com.cyvavan.app.features.settings.models.SettingsDestination
import kotlin.properties.Delegates

class SettingsViewModel(
    settingsDataProvider: SettingsDataProvider,
    private val languageProvider: LanguageProvider
) : ViewModel() {
    /**
     * The observer fires only on assignment and not for this initial value, so the settings data
     * and language are read once here and first built by init.
     */
    private var model: Model by Delegates.observable(
        Model(
            settingsDataProvider.getSettingsData(),
            languageProvider.currentLanguage
        )
    ) { _, _, value -> buildItems(value) }

    private val _items: MutableLiveData<List<DisplayableItem>> = MutableLiveData()
    val items: LiveData<List<DisplayableItem>> = _items

    private val _action: MutableLiveData<Event<SettingsDestination>> = MutableLiveData()
    val action: LiveData<Event<SettingsDestination>> = _action

    /**
     * This block must stay below _items, because the reassignment calls buildItems, which writes
     * to _items; placed earlier, it would find _items still null.
     */
    init {
        // Reassigning the model triggers the initial build of the items.
        model = model
    }

    private fun actionPerformed(destination: SettingsDestination) {
        _action.value = Event(destination)
    }

    /**
     * The items keep the order of settingsData, and an empty list posts an empty item list.
     */
    private fun buildItems(model: Model) {
        val settingsDestinations = model.settingsData
        val items = settingsDestinations.map {
            // There is no else branch, so any new SettingsDestination value needs a case here or
            // this stops compiling.
            when (it) {
                SettingsDestination.LANGUAGE -> buildLanguageItem(it, model.language)
                SettingsDestination.GRAPH_CONFIGURATION -> buildGraphConfigurationItem(it)
            }
        }

        items.forEach { item ->
            when (item) {
                is SettingsLanguageItem -> item.action = { actionPerformed(it) }
                is SettingsGraphConfigurationItem -> item.action = { actionPerformed(it) }
            }
        }

        // This uses setValue, so it must run on the main thread.
        _items.value = items
    }

    private fun buildLanguageItem(
        destination: SettingsDestination,
        language: Language
    ) = SettingsLanguageItem(
        settingsDestination = destination,
        iconId = R.drawable.ic_language,
        titleId = R.string.settings_language,
        language = language
    )

    private fun buildGraphConfigurationItem(destination: SettingsDestination) =
        SettingsGraphConfigurationItem(
            settingsDestination = destination,
            iconId = R.drawable.ic_graph_configuration,
            titleId = R.string.settings_graph_configuration
        )

    fun updateLanguage() {
        // copy keeps the settingsData read at construction and replaces only the language, and the
        // assignment rebuilds every item.
        model = model.copy(language = languageProvider.currentLanguage)
    }

    class Factory(
        private val settingsDataProvider: SettingsDataProvider,
        private val languageProvider: LanguageProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SettingsViewModel(settingsDataProvider, languageProvider) as T
    }

    data class Model(val settingsData: List<SettingsDestination>, val language: Language)
}
