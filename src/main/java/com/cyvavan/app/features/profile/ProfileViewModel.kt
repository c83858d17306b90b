/*
 * Builds the profile list and announces which destination the user picked. updateProfile asks one
 * provider for profile data and another for destinations, then publishes the rows through items.
 * Each destination is given a callback that posts its kind, wrapped in an Event, to action, which
 * the fragment observes to navigate.
 */
package com.cyvavan.app.features.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.Event
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.profile.api.ProfileDataProvider
import com.cyvavan.app.features.profile.api.ProfileDestinationProvider
import com.cyvavan.app.features.profile.list.items.CompanyProfileInfoItem
import com.cyvavan.app.features.profile.list.items.DriverProfileInfoItem
import com.cyvavan.app.features.profile.list.items.ProfileDestinationItem
import com.cyvavan.app.features.profile.model.ProfileData
import com.cyvavan.app.features.profile.model.ProfileDestination

class ProfileViewModel(
    private val profileDataProvider: ProfileDataProvider,
    private val profileDestinationProvider: ProfileDestinationProvider
) : CoreViewModel() {

    /**
     * Returns a new ProfileViewModel for any requested class; the unchecked cast only holds when
     * ProfileViewModel is the class asked for.
     */
    class Factory(
        private val profileDataProvider: ProfileDataProvider,
        private val profileDestinationProvider: ProfileDestinationProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProfileViewModel(profileDataProvider, profileDestinationProvider) as T
        }
    }

    private val _items = MutableLiveData<List<DisplayableItem>>()
    val items: LiveData<List<DisplayableItem>> = _items

    private val _action = MutableLiveData<Event<ProfileDestination.Kind>>()
    val action: LiveData<Event<ProfileDestination.Kind>> = _action

    fun updateProfile() {
        // Assigning value is synchronous, so this must be called on the main thread, as LiveData
        // requires.
        _items.value = buildItems(profileDataProvider, profileDestinationProvider)
    }

    private fun actionPerformed(destinationKind: ProfileDestination.Kind) {
        // A fresh Event wraps each pick, so choosing the same kind twice still yields two distinct
        // values.
        _action.value = Event(destinationKind)
    }

    private fun buildItems(
        profileDataProvider: ProfileDataProvider,
        profileDestinationProvider: ProfileDestinationProvider
    ): List<DisplayableItem> {
        // The info row always comes first, followed by the destinations; with Driver data and
        // three destinations the list holds four items.
        val items = mutableListOf<DisplayableItem>()

        // Profile info item
        buildProfileDataItem(profileDataProvider)?.let { items.add(it) }

        // Profile destinations
        items += buildProfileDestinationItems(profileDestinationProvider)

        return items
    }

    private fun buildProfileDataItem(profileDataProvider: ProfileDataProvider): DisplayableItem? {
        // Profile data that is neither Company nor Driver, including null, yields no info row.
        return when (val data = profileDataProvider.getProfileData()) {
            is ProfileData.Company -> CompanyProfileInfoItem(data)
            is ProfileData.Driver -> DriverProfileInfoItem(data)
            else -> null
        }
    }

    private fun buildProfileDestinationItems(profileDestinationProvider: ProfileDestinationProvider): List<DisplayableItem> {
        // onEach attaches the callback to each destination object itself, so a tap on any row
        // calls actionPerformed on this view model.
        return profileDestinationProvider
            .getProfileDestinations()
            .onEach { it.action = ::actionPerformed }
            .map { ProfileDestinationItem(it) }
    }
}
