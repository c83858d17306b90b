/*
 * Describes one password field by its type, entered value and optional error; itemHash covers
 * those three values, while the actionChanged callback stays outside equality.
 */
package com.cyvavan.app.features.changepassword.list.items

import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.changepassword.model.PasswordType

data class PasswordItem(
    val type: PasswordType,
    val value: String,
    val error: String? = null
) : DisplayableItem {

    override val itemId = PASSWORD_TYPE

    override val itemHash = hashCode()

    var actionChanged: ((String) -> Unit)? = null

    companion object {
        private const val PASSWORD_TYPE = 2L
    }
}
