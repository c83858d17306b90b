/*
 * Each invocation fetches the preferences from the application singleton's preferences component;
 * this object holds no reference of its own.
 */
package com.cyvavan.app.ui.login

import com.cyvavan.app.App
import app.preferences.DismissPreferences

/** Provides the app's [DismissPreferences]. */
internal object AuthRepositoryProvider : () -> DismissPreferences {
  override fun invoke(): DismissPreferences =
    App.instance.applicationPreferencesComponent.dismissPreferences()
}
