/*
 * Read-only view of the selected language and the list of offered languages.
 */
package com.cyvavan.app.features.language.api

import com.cyvavan.app.features.language.models.Language

interface LanguageProvider {
    val currentLanguage: Language
    val languages: List<Language>
}
