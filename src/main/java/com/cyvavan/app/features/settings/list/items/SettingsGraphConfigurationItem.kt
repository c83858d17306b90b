/*
 * List item for a graph configuration entry, holding the destination it reports on click plus its
 * icon and title resources.
 */
package com.cyvavan.app.features.settings.list.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.settings.models.SettingsDestination

data class SettingsGraphConfigurationItem(
    val settingsDestination: SettingsDestination,
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int
) : DisplayableItem {
    companion object {
        const val ID = 701L
    }

    /**
     * Computed once from the three constructor properties, so setting action later leaves itemHash
     * unchanged. itemId is 701 for every instance.
     */
    override val itemHash: Int = hashCode()
    override val itemId: Long = ID
    var action: ((SettingsDestination) -> Unit)? = null
}
