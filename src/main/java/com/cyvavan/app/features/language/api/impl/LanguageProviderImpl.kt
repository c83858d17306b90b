/*
 * Exposes languages backed by user preferences and the injected codes. Both properties are
 * recomputed on every read, so currentLanguage reflects a setLocalLanguage call at once, and
 * languages returns new Language objects each time.
 */
package com.cyvavan.app.features.language.api.impl

import app.preferences.UserPreferences
import com.cyvavan.app.features.language.api.LanguageProvider
import com.cyvavan.app.features.language.models.Language

class LanguageProviderImpl(
    private val codes: List<String>,
    private val userPreferences: UserPreferences
) : LanguageProvider {

    override val currentLanguage: Language
        get() = userPreferences.getLanguage()

    override val languages: List<Language>
        get() = codes.map { Language(it) }
}
