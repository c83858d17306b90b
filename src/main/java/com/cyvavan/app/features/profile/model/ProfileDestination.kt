/*
 * Describes a profile menu entry by kind, icon and title resource, with an optional click
 * callback.
 */
package com.cyvavan.app.features.profile.model

data class ProfileDestination(
    val kind: Kind,
    val iconId: Int,
    val titleId: Int
) {

    /**
     * Declared outside the constructor, so equals and hashCode ignore it.
     */
    var action: ((Kind) -> Unit)? = null

    enum class Kind {
        CARD_DOWNLOAD,
        COMPANY_PAYMENTS,
        DRIVER_PAYMENTS,
        BUY_READER,
        MY_PROFILE,
        SETTINGS,
        INFO,
        LOGOUT
    }
}
