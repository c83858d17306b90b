/*
 * Wraps driver profile data as a list item with a fixed ID.
 */
package com.cyvavan.app.features.profile.list.items

import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.profile.model.ProfileData

data class DriverProfileInfoItem(
    val driverData: ProfileData.Driver
) : DisplayableItem {

    override val itemId: Long = DRIVER_PROFILE_INFO_ID
    /**
     * Data-class hashCode covers only driverData, so equal driver data gives equal hashes.
     */
    override val itemHash: Int = hashCode()

    companion object {
        const val DRIVER_PROFILE_INFO_ID = 500L
    }
}
