/*
 * Holds a titled time string for the graph configuration list, plus a callback that receives the
 * time the user picks.
 */
package com.cyvavan.app.features.graphconfiguration.list.items

import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem

data class GraphConfigurationTime(
    @StringRes val titleId: Int,
    val time: String,
    override val itemId: Long = ID.toLong(),
    override val itemHash: Int = Companion.hashCode(),
    var action: (String) -> Unit
) : DisplayableItem {

    /**
     * Every instance shares itemId 104, and itemHash defaults to the companion's hash.
     */
    companion object {
        const val ID = 104
    }
}
