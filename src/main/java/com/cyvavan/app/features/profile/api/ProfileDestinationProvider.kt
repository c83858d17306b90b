/*
 * Contract for one call yielding the ordered list of profile menu entries.
 */
package com.cyvavan.app.features.profile.api

import com.cyvavan.app.features.profile.model.ProfileDestination

interface ProfileDestinationProvider {
    fun getProfileDestinations(): List<ProfileDestination>
}
