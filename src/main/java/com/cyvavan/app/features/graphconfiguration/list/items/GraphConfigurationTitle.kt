package com.cyvavan.app.features.graphconfiguration.list.items

import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem

/**
 * All titles share itemId and itemHash unless overridden, so they differ only by titleId.
 */
data class GraphConfigurationTitle(
    @StringRes val titleId: Int,
    override val itemId: Long = ID.toLong(),
    override val itemHash: Int = Companion.hashCode()
) : DisplayableItem {

    companion object {
        const val ID = 101
    }
}
