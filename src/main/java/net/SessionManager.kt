package net

import app.preferences.UserPreferences

/**
 * A user is logged in while an apiKey is stored.
 */
class SessionManager(private val userPreferences: UserPreferences) {
    val isLoggedIn: Boolean
        get() = userPreferences.hasApiKey()
}
