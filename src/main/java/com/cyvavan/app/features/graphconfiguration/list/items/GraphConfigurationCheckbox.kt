/*
 * Describes one checkbox row: its title as a string resource, its checked state, and the callback
 * the delegate calls with the widget's new state.
 */
package com.cyvavan.app.features.graphconfiguration.list.items

import com.cyvavan.app.core.list.DisplayableItem

data class GraphConfigurationCheckbox(
    val titleId: Int,
    val isChecked: Boolean,

    override val itemId: Long = ID.toLong(),
    override val itemHash: Int = hashCode(),

    var action: (Boolean) -> Unit
) : DisplayableItem {

    companion object {
        const val ID = 105
    }

}
