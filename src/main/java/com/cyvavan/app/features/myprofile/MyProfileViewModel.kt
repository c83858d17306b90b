/*
 * Turns the destinations supplied by the provider into list items and exposes them as State.Data.
 * It also emits a navigation event when an item is tapped. The model is an observable delegate, so
 * every assignment runs buildState. buildState maps each destination to an item, points the item's
 * action at actionProfile, and publishes the list together with any failure wrapped in an Event.
 */
package com.cyvavan.app.features.myprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.R
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.Event
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.features.myprofile.api.MyProfileDestinationProvider
import com.cyvavan.app.features.myprofile.list.items.DeleteProfileItem
import com.cyvavan.app.features.myprofile.list.items.MyProfileItemImpl
import com.cyvavan.app.features.myprofile.model.MyProfileDestination
import kotlin.properties.Delegates

class MyProfileViewModel(myProfileDestinationProvider: MyProfileDestinationProvider) : CoreViewModel() {

    /**
     * Needed because the view model takes a constructor argument, and the default factory cannot
     * supply it. The unchecked cast assumes the requested class is MyProfileViewModel.
     */
    class Factory(private val myProfileDestinationProvider: MyProfileDestinationProvider) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MyProfileViewModel(myProfileDestinationProvider) as T
    }

    // region state

    sealed class State {
        object Loading : State()
        data class Data(val items: List<DisplayableItem>, val failure: Event<Failure>?) : State()
    }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    private val _action = MutableLiveData<Event<MyProfileDestination>>()
    val action: LiveData<Event<MyProfileDestination>> = _action

    // endregion

    // region model

    data class Model(
        val destinations: List<MyProfileDestination>,
        val failure: Failure? = null
    )

    /**
     * Delegates.observable runs the callback after each assignment but not for the initial value.
     */
    private var model: Model by Delegates.observable(Model(myProfileDestinationProvider.getDestinations())) { _, _, newValue ->
        buildState(newValue)
    }

    init {
        // This self-assignment fires the observer so that buildState runs once at creation.
        // Without it, state would hold no value until the model changed.
        model = model
    }

    // endregion

    // region render methods

    private fun buildState(model: Model) {
        // Items keep the provider's order, and an empty destination list publishes an empty Data
        // list.
        val list = model.destinations
            .map { destination ->
                when (destination) {
                    MyProfileDestination.COMPANY_DETAILS -> MyProfileItemImpl(
                        destination = destination,
                        iconId = R.drawable.ic_thumbnail_content,
                        titleId = R.string.myDashboard_itemCompanyDetails_title
                    )
                    MyProfileDestination.PROFILE_DETAILS -> MyProfileItemImpl(
                        destination = destination,
                        iconId = R.drawable.ic_thumbnail_svetnavesta,
                        titleId = R.string.myProfile_itemDetails_title
                    )
                    MyProfileDestination.CHANGE_PASSWORD -> MyProfileItemImpl(
                        destination = destination,
                        iconId = R.drawable.ic_thumbnail_password,
                        titleId = R.string.myProfile_itemChangePassword_title
                    )
                    // Only the delete-account entry uses DeleteProfileItem; the other three use
                    // MyProfileItemImpl.
                    MyProfileDestination.DELETE_ACCOUNT -> DeleteProfileItem(
                        destination = destination,
                        iconId = R.drawable.ic_thumbnail_delete_account,
                        titleId = R.string.myProfile_itemDeleteAccount_title
                    )
                }
            }.apply {
                forEach {
                    // Actions are attached after mapping, so every item, whatever its type, routes
                    // its tap through actionProfile.
                    it.action = this@MyProfileViewModel::actionProfile
                }
            }

        val event = model.failure?.let { Event(it) }

        // LiveData.setValue must run on the main thread.
        _state.value = State.Data(list, event)
    }

    // endregion

    private fun actionProfile(destination: MyProfileDestination) {
        // A new Event is made for each tap, so tapping the same destination twice navigates twice.
        _action.value = Event(destination)
    }

}
