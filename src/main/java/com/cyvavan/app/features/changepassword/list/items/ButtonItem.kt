/*
 * Describes a button row; equality and itemHash cover only titleId and isEnabled, because the
 * click action is declared outside the constructor.
 */
package com.cyvavan.app.features.changepassword.list.items

import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem

data class ButtonItem (
    @StringRes val titleId: Int,
    val isEnabled: Boolean
) : DisplayableItem {

    override val itemId = BUTTON_TYPE

    override val itemHash = hashCode()

    var action: (() -> Unit)? = null

    companion object {
        const val BUTTON_TYPE = 3L
    }
}
