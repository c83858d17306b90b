/*
 * Describes a title row by its string resource; itemId is always 1, and itemHash derives from
 * titleId alone.
 */
package com.cyvavan.app.features.changepassword.list.items

import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem

data class TitleItem (
    @StringRes val titleId: Int
) : DisplayableItem {

    override val itemId: Long = TITLE_TYPE

    override val itemHash: Int = hashCode()

    companion object {
        private const val TITLE_TYPE = 1L
    }
}
