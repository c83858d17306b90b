/*
 * Fetches UserPreferences from the app instance's user preferences component on each invocation.
 */
package com.cyvavan.app.ui.download

import app.preferences.UserPreferences
import com.cyvavan.app.App

internal object RepositoryProvider : () -> UserPreferences {
    override fun invoke() = App.instance.userPreferencesComponent.userPreferences()
}
