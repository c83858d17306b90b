/*
 * List item for the language entry, adding the Language whose name fills the row's subtitle.
 */
package com.cyvavan.app.features.settings.list.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.language.models.Language
import com.cyvavan.app.features.settings.models.SettingsDestination

data class SettingsLanguageItem(
    val settingsDestination: SettingsDestination,
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int,
    val language: Language,
) : DisplayableItem {

    companion object {
        private const val SETTINGS_ID = 700L
    }

    /**
     * Hash of the four constructor properties taken at construction, so a different Language gives
     * a different hash, while action never changes it. Every instance shares itemId 700.
     */
    override val itemHash: Int = hashCode()
    override val itemId: Long = SETTINGS_ID
    var action: ((SettingsDestination) -> Unit)? = null
}
