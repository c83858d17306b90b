/*
 * Supplies the settings destinations directly from the enum.
 */
package com.cyvavan.app.features.settings.api.impl

import com.cyvavan.app.features.settings.api.SettingsDataProvider
import com.cyvavan.app.features.settings.models.SettingsDestination

class SettingsDataProviderImpl : SettingsDataProvider {
    /**
     * Returns every SettingsDestination constant in declaration order, as a new list on each call,
     * so adding a constant adds an entry.
     */
    override fun getSettingsData(): List<SettingsDestination> = SettingsDestination.values().toList()
}
