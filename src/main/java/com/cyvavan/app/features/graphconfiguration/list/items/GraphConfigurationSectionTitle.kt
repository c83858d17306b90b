/*
 * A list item that holds a string resource id for a section heading, always using item id 103.
 */
package com.cyvavan.app.features.graphconfiguration.list.items

import com.cyvavan.app.core.list.DisplayableItem

data class GraphConfigurationSectionTitle(
    val sectionTitleId: Int,
    override val itemId: Long = ID.toLong(),
    override val itemHash: Int = hashCode(),
) : DisplayableItem {

    companion object {
        const val ID = 103
    }
}
