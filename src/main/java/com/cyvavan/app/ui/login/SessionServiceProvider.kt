/*
 * Each call fetches FilePreferences from the application singleton's file-preferences component;
 * the object caches nothing itself.
 */
package com.cyvavan.app.ui.login

import com.cyvavan.app.App
import app.preferences.FilePreferences

/** Provides the app's [FilePreferences]. */
internal object SessionServiceProvider : () -> FilePreferences {
  override fun invoke(): FilePreferences =
    App.instance.filePreferencesComponent.filePreferences()
}
