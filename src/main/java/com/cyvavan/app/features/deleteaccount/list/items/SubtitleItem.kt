/*
 * Holds one subtitle string id for the list, and its itemId is the fixed 556, shared by every
 * SubtitleItem.
 */
package com.cyvavan.app.features.deleteaccount.list.items

import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem

/**
 * Subtitle item.
 *
 * @property subtitleId Id of item subtitle.
 */
data class SubtitleItem(
    @StringRes val subtitleId: Int
) : DisplayableItem {
    companion object {
        private const val SUBTITLE_TYPE = 556L
    }

    override val itemId: Long = SUBTITLE_TYPE

    /**
     * itemHash is computed once at construction from the data class hashCode, that is, from
     * subtitleId.
     */
    override val itemHash: Int = hashCode()
}
