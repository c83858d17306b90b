/*
 * Common shape of input rows, letting FirstInputItem and InputItem be handled alike as list items.
 */
package com.cyvavan.app.features.profiledetails.list.items

import com.cyvavan.app.core.list.DisplayableItem

interface IInputItem : DisplayableItem {
    val hintId: Int
    val value: String
    val error: String?
    val inputType: Int
    val isLastInputItem: Boolean
    var actionChanged: ((String) -> Unit)?
}
