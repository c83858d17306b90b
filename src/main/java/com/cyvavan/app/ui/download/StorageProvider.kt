/*
 * Fetches FilePreferences from the app instance's file preferences component on each invocation.
 */
package com.cyvavan.app.ui.download

import app.preferences.FilePreferences
import com.cyvavan.app.App

internal object StorageProvider : () -> FilePreferences {
    override fun invoke() = App.instance.filePreferencesComponent.filePreferences()
}
