/*
 * Models a profile list row that is identical in shape to MyProfileItemImpl but uses its own fixed
 * item id, 801, instead of 800.
 */
package com.cyvavan.app.features.myprofile.list.items

import com.cyvavan.app.features.myprofile.model.MyProfileDestination

data class DeleteProfileItem(
    override val destination: MyProfileDestination,
    override val iconId: Int,
    override val titleId: Int
) : MyProfileItem {

    override var action: ((MyProfileDestination) -> Unit)? = null

    override val itemId: Long = DELETE_PROFILE_TYPE

    /**
     * Computed once at creation from destination, iconId and titleId only, because action is not a
     * constructor property, so setting action later leaves itemHash unchanged.
     */
    override val itemHash: Int = hashCode()

    companion object {
        private const val DELETE_PROFILE_TYPE = 801L
    }
}
