/*
 * Models a general profile list row carrying a destination and icon and title ids; every instance
 * shares item id 800.
 */
package com.cyvavan.app.features.myprofile.list.items

import com.cyvavan.app.features.myprofile.model.MyProfileDestination

data class MyProfileItemImpl(
    override val destination: MyProfileDestination,
    override val iconId: Int,
    override val titleId: Int
) : MyProfileItem {

    override var action: ((MyProfileDestination) -> Unit)? = null

    override val itemId: Long = PROFILE_TYPE

    /**
     * Computed once from the three constructor values; action is outside the data class hash, so
     * assigning it afterwards does not change itemHash.
     */
    override val itemHash: Int = hashCode()

    companion object {
        private const val PROFILE_TYPE = 800L
    }
}
