/*
 * Describes a minutes row: its title resource, the current minutes, the selectable values and an
 * Int callback; the default itemId 106 matches the adapter's view type.
 */
package com.cyvavan.app.features.graphconfiguration.list.items

import com.cyvavan.app.core.list.DisplayableItem

data class GraphConfigurationMinutes(
    val titleId: Int,
    val minutes: Int,
    val values: List<Int>,

    override val itemId: Long = ID.toLong(),
    override val itemHash: Int = hashCode(),

    var action: (Int) -> Unit
) : DisplayableItem {

    companion object {
        const val ID = 106
    }

}
