/*
 * Supplies a fixed menu of five profile entries: card download, my profile, settings, info and
 * logout, in that list order. Each entry ties a ProfileDestination.Kind to a drawable id and a
 * string id from R.
 */
package com.cyvavan.app.features.profile.api.impl

import com.cyvavan.app.R
import com.cyvavan.app.features.profile.api.ProfileDestinationProvider
import com.cyvavan.app.features.profile.model.ProfileDestination

class CompanyDriverProfileDestinationProvider : ProfileDestinationProvider {
    /**
     * Builds a new read-only list on every call; nothing is cached between calls.
     */
    override fun getProfileDestinations(): List<ProfileDestination> {
        // The INFO entry passes its three values by position, so it depends on
        // ProfileDestination's parameter order staying kind, icon, title; both ids are resource
        // integers, so swapping those two parameters would still compile.
        return listOf(
            ProfileDestination(
                kind = ProfileDestination.Kind.CARD_DOWNLOAD,
                iconId = R.drawable.ic_download_cards,
                titleId = R.string.menu_download_unit_data
            ),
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
