/*
 * A row for one language and its selection state, with an action set after construction; every
 * item shares itemId 600, and itemHash is fixed at creation.
 */
package com.cyvavan.app.features.language.list.items

import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.language.models.Language

class LanguageItem(
    val language: Language,
    val isSelected: Boolean,
) : DisplayableItem {
    companion object {
        const val LANGUAGE_ID = 600L
    }

    override val itemId = LANGUAGE_ID
    override val itemHash = hashCode()

    var action: ((String, Boolean) -> Unit)? = null
}
