/*
 * Fetches DismissPreferences from the app instance's preferences component each time it is
 * invoked.
 */
package com.cyvavan.app.ui.download

import app.preferences.DismissPreferences
import com.cyvavan.app.App

internal object ApiServiceProvider : () -> DismissPreferences {
    override fun invoke() = App.instance.applicationPreferencesComponent.dismissPreferences()
}
