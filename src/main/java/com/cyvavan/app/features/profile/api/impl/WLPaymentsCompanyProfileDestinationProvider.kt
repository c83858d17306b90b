/*
 * Supplies a fixed menu of six profile entries: card download, company payments, my profile,
 * settings, info and logout, in that list order. Each entry ties a ProfileDestination.Kind to a
 * drawable id and a string id.
 */
package com.cyvavan.app.features.profile.api.impl

import com.cyvavan.app.R
import com.cyvavan.app.features.profile.api.ProfileDestinationProvider
import com.cyvavan.app.features.profile.model.ProfileDestination

class WLPaymentsCompanyProfileDestinationProvider : ProfileDestinationProvider {
    /**
     * Builds a new read-only list on every call.
     */
    override fun getProfileDestinations(): List<ProfileDestination> {
        // Every entry here, INFO included, names its arguments, so this list does not depend on
        // ProfileDestination's parameter order; COMPANY_PAYMENTS uses R.string.payments, the same
        // title id the driver payments entries use.
        return listOf(
            ProfileDestination(
                kind = ProfileDestination.Kind.CARD_DOWNLOAD,
                iconId = R.drawable.ic_download_cards,
                titleId = R.string.menu_download_unit_data
            ),
            ProfileDestination(
                kind = ProfileDestination.Kind.COMPANY_PAYMENTS,
                iconId = R.drawable.ic_payments_new,
                titleId = R.string.payments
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
                kind = ProfileDestination.Kind.INFO,
                iconId = R.drawable.ic_info,
                titleId = R.string.info
            ),
            ProfileDestination(
                kind = ProfileDestination.Kind.LOGOUT,
                iconId = R.drawable.ic_log_out,
                titleId = R.string.menu_logout
            )
        )
    }
}
