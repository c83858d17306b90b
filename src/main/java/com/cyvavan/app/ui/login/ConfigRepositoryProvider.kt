/*
 * Each invocation asks the application singleton's user-preferences component for UserPreferences;
 * this object keeps no state itself.
 */
package com.cyvavan.app.ui.login

import com.cyvavan.app.App
import app.preferences.UserPreferences

/** Provides the app's [UserPreferences]. */
internal object ConfigRepositoryProvider : () -> UserPreferences {
  override fun invoke(): UserPreferences =
    App.instance.userPreferencesComponent.userPreferences()
}
