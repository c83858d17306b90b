/*
 * Holds the editable state of a graph configuration screen and turns it into a list of displayable
 * items for the UI. A loaded configuration result is kept in a Model; every assignment to that
 * model rebuilds a State and posts it to LiveData, so the UI only observes state. Each item's
 * action copies the result with one field changed and assigns it back, which rebuilds the list.
 * Until fetch() succeeds the result is null and the list is empty. The button item calls update()
 * to send the edited result, and any provider failure posts a Unit to failureAction.
 */
package com.cyvavan.app.features.graphconfiguration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.R
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.changepassword.list.items.ButtonItem
import com.cyvavan.app.features.graphconfiguration.api.providers.IGraphConfigurationProvider
import com.cyvavan.app.features.graphconfiguration.api.services.GraphConfigurationService
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationCheckbox
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationMinutes
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationSectionTitle
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationText
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationTime
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import timber.log.Timber

class GraphConfigurationViewModel(private val provider: IGraphConfigurationProvider) : CoreViewModel(){
    /**
     * A null result means nothing has been loaded yet, and buildItems then returns an empty list
     * whatever isLoading says.
     */
    data class Model(
        val isLoading: Boolean,
        val result: GraphConfigurationService.GraphConfigurationResponse.Result?
    )

    /**
     * The only shape the UI sees: the loading flag plus the items already built from the model.
     */
    data class State(val isLoading: Boolean, val items: List<DisplayableItem>)

    private val _state : MutableLiveData<State>
    private val _failureAction : MutableLiveData<Unit>

    /**
     * The callback runs on every assignment, even one with an equal value, and posts a freshly
     * built State. postValue is used because fetch and update assign the model from IO threads.
     * The initial value is not posted by the delegate itself, which is why init reassigns it.
     */
    private var model: Model by Delegates.observable(Model(true,null)) { _, _, newValue ->
        _state.postValue(buildState(newValue))
    }

       val state : LiveData<State>
           get() = _state
       val failureAction : LiveData<Unit>
          get() = _failureAction



    /**
     * Both LiveData fields must be assigned before the model reassignment below, because the
     * observer callback posts to _state.
     */
    init {
        _state = MutableLiveData()
        _failureAction =  MutableLiveData()
        // Re-assign the initial model so observers receive the first state
        model = model
    }
    /**
     * Builds a fixed sequence: title, description, night interval section with start and end
     * times, violation margin section with a minute picker, four checkboxes, then the update
     * button.
     */
    private fun buildItems(model: Model): List<DisplayableItem> {
        model.result?.let{
            Timber.d(it.toString())
        }
        return if (model.result == null) emptyList()
        else {
            val items = arrayListOf<DisplayableItem>()
            items.add(
                GraphConfigurationTitle(titleId = R.string.car_and_drivers_graph)
            )
            items.add(
                GraphConfigurationText(textId = R.string.car_and_drivers_graph_description)
            )
            items.add(
                GraphConfigurationSectionTitle(sectionTitleId = R.string.night_interval)
            )
            items.add(
                GraphConfigurationText(textId = R.string.night_interval_description)
            )
            // The actions read this.model instead of the model parameter, so an item from an older
            // list still edits the latest result. If the result has since become null, the edit is
            // dropped.
            items.add(
                GraphConfigurationTime(
                    titleId = R.string.night_interval_start,
                    time = model.result.nightStart,
                    action = {
                        this.model.result?.let {result ->
                            val updated = result.copy(nightStart = it)
                            // Assigning the model triggers the observer, so one edit rebuilds and
                            // reposts the whole item list.
                            this.model = this.model.copy(result = updated)
                        }
                    }
                )
            )
            items.add(
                GraphConfigurationTime(
                    titleId = R.string.night_interval_end,
                    time = model.result.nightEnd,
                    action = {
                        this.model.result?.let {result ->
                            val updated = result.copy(nightEnd = it)
                            this.model = this.model.copy(result = updated)
                        }
                    }
                )
            )
            items.add(
                GraphConfigurationSectionTitle(sectionTitleId = R.string.violation_margin)
            )
            items.add(
                GraphConfigurationText(textId = R.string.violations_margin_description)
            )
            // (0..60) is inclusive, so the picker offers 61 values, from 0 to 60 minutes.
            items.add(
                GraphConfigurationMinutes(
                    titleId = R.string.violation_margin_in_minutes,
                    minutes = model.result.violationMargin,
                    values = (0..60).toList(),
                    action = {
                        this.model.result?.let { result ->
                            val updated = result.copy(violationMargin = it)
                            this.model = this.model.copy(result = updated)
                        }
                    }
                )
            )
            items.add(
                GraphConfigurationCheckbox(
                    titleId = R.string.country_margin,
                    isChecked = model.result.countryShiftCheck,
                    action = {
                        this.model.result?.let { result ->
                            val updated = result.copy(countryShiftCheck = it)
                            this.model = this.model.copy(result = updated)
                        }
                    }
                )
            )
            items.add(
                GraphConfigurationCheckbox(
                    titleId = R.string.card_shift,
                    isChecked = model.result.cardShiftCheck,
                    action = {
                        this.model.result?.let { result ->
                            val updated = result.copy(cardShiftCheck = it)
                            this.model = this.model.copy(result = updated)
                        }
                    }
                )
            )
            items.add(
                GraphConfigurationCheckbox(
                    titleId = R.string.night_time_check,
                    isChecked = model.result.nightTimeCheck,
                    action = {
                        this.model.result?.let { result ->
                            val updated = result.copy(nightTimeCheck = it)
                            this.model = this.model.copy(result = updated)
                        }
                    }
                )
            )
            items.add(
                GraphConfigurationCheckbox(
                    titleId = R.string.detect_crew_mode,
                    isChecked = model.result.crewModeCheck,
                    action = {
                        this.model.result?.let { result ->
                            val updated = result.copy(crewModeCheck = it)
                            this.model = this.model.copy(result = updated)
                        }
                    }
                )
            )
            // update() sends whatever result the model holds at the moment of the click, including
            // all local edits.
            items.add(
                ButtonItem(R.string.update_graph_configuration, isEnabled = true).apply { action = { update() } }
            )
            items
        }
    }

    private fun buildState(model: Model) : State {
        val state = State(
            isLoading = model.isLoading,
            items = buildItems(model)
        )
        return state
    }

    /**
     * Sets isLoading first so the UI shows loading while provider.get() runs on the IO dispatcher.
     */
    fun fetch(){
       launch(Dispatchers.IO){
           model = model.copy( isLoading = true)
           val result = provider.get()
           // On failure the coroutine returns before any further model change, so the result
           // already held is left as it was.
           result.failure?.let{
               _failureAction.postValue(Unit)
               return@launch
           }
           // The model is only replaced when both data levels are present. The new result replaces
           // any local edits that were not sent.
           result.data?.data?.let {
               model = model.copy(isLoading = false, result = it)
           }
       }
    }

    fun update(){
        launch(Dispatchers.IO) {
            // Does nothing when no configuration has been loaded, so there is never a post with a
            // null result.
            val result = model.result ?: return@launch
            model = model.copy(isLoading = true)
            val updateResult = provider.post(result)
            updateResult.failure?.let {
                _failureAction.postValue(Unit)
                return@launch
            }
            // Success only clears the loading flag. The local result is kept as the state shown,
            // without reloading from the provider.
            updateResult.data?.let {
                model = model.copy(isLoading = false)
            }

        }
    }

    /**
     * Needed because the ViewModel takes a provider in its constructor. create() casts to T
     * without checking modelClass.
     */
    class Factory(private val provider: IGraphConfigurationProvider): ViewModelProvider.NewInstanceFactory(){
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GraphConfigurationViewModel(provider) as T
    }
}
