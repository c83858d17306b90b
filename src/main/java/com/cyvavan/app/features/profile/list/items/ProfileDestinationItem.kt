/*
 * Wraps one profile destination as a list item under a fixed ID.
 */
package com.cyvavan.app.features.profile.list.items

import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.profile.model.ProfileDestination

data class ProfileDestinationItem(
    val destination: ProfileDestination
) : DisplayableItem {

    override val itemId: Long = PROFILE_DESTINATION_ID
    /**
     * Derived from destination alone, since data-class hashing ignores body properties such as its
     * action.
     */
    override val itemHash: Int = hashCode()

    companion object {
        const val PROFILE_DESTINATION_ID = 501L
    }
}
