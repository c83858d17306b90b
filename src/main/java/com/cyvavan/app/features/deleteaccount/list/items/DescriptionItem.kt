/*
 * Holds one description string id for the list, and its itemId is the fixed 557, so every
 * DescriptionItem shares the same id.
 */
package com.cyvavan.app.features.deleteaccount.list.items

import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem

/**
 * Description item.
 *
 * @property descriptionId Id of item description.
 */
data class DescriptionItem(
    @StringRes val descriptionId: Int
) : DisplayableItem {
    companion object {
        private const val DESCRIPTION_TYPE = 557L
    }

    override val itemId: Long = DESCRIPTION_TYPE

    /**
     * itemHash is computed once at construction from the data class hashCode, that is, from
     * descriptionId.
     */
    override val itemHash: Int = hashCode()
}
