/*
 * Supplies a fixed menu of seven profile entries: card download, driver payments, buy reader, my
 * profile, settings, info and logout, in that list order. Each entry ties a
 * ProfileDestination.Kind to a drawable id and a string id from R, and the class holds no state.
 */
package com.cyvavan.app.features.profile.api.impl

import com.cyvavan.app.R
import com.cyvavan.app.features.profile.api.ProfileDestinationProvider
import com.cyvavan.app.features.profile.model.ProfileDestination

class DriverProfileDestinationProvider : ProfileDestinationProvider {
    /**
     * Builds a new read-only list on every call; nothing is cached between calls.
     */
    override fun getProfileDestinations(): List<ProfileDestination> {
        // The INFO entry passes its values by position and relies on ProfileDestination's
        // parameter order staying kind, icon, title; since both ids are resource integers,
        // swapping those two parameters would still compile.
        return listOf(
                ProfileDestination(
                        kind = ProfileDestination.Kind.CARD_DOWNLOAD,
                        iconId = R.drawable.ic_download_cards,
                        titleId = R.string.menu_download_unit_data
                ),
                ProfileDestination(
                        kind = ProfileDestination.Kind.DRIVER_PAYMENTS,
                        iconId = R.drawable.ic_payments_new,
                        titleId = R.string.payments
                ),
                ProfileDestination(
                        kind = ProfileDestination.Kind.BUY_READER,
                        iconId = R.drawable.ic_reader_outline,
                        titleId = R.string.buy_reader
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
