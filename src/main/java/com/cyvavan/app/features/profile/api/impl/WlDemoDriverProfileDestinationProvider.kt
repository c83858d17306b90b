/*
 * Supplies a fixed menu of four profile entries: my profile, settings, info and logout, in that
 * list order, with no card download or payments entry. Each entry ties a Kind to a drawable id and
 * a string id.
 */
package com.cyvavan.app.features.profile.api.impl

import com.cyvavan.app.R
import com.cyvavan.app.features.profile.api.ProfileDestinationProvider
import com.cyvavan.app.features.profile.model.ProfileDestination

class WlDemoDriverProfileDestinationProvider : ProfileDestinationProvider {
    /**
     * Builds a new read-only list on every call.
     */
    override fun getProfileDestinations(): List<ProfileDestination> {
        // INFO passes its values by position, relying on the parameter order kind, icon, title.
        return listOf(
            ProfileDestination(
                kind = ProfileDestination.Kind.MY_PROFILE,
                iconId = R.drawable.ic_my_profile_new,
                titleId = R.string.profile
            ),
            ProfileDestination(
                kind = ProfileDestination.Kind.SETTINGS,
                iconId = R.drawable.ic_settings,
                titleId = R.string.menu_settings
            ),
            ProfileDestination(
                ProfileDestination.Kind.INFO,
                R.drawable.ic_info,
                R.string.info
            ),
            ProfileDestination(
                kind = ProfileDestination.Kind.LOGOUT,
                iconId = R.drawable.ic_log_out,
                titleId = R.string.menu_logout
            )
        )
    }
}
