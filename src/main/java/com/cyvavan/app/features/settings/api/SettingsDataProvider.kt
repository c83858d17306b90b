/*
 * Declares the single source from which the settings screen gets its list of destinations.
 */
package com.cyvavan.app.features.settings.api

import com.cyvavan.app.features.settings.models.SettingsDestination

interface SettingsDataProvider {
    fun getSettingsData(): List<SettingsDestination>
}
