/*
 * Input row data where every instance reports itemId 6, which marks the kind of row rather than
 * its identity.
 */
package com.cyvavan.app.features.profiledetails.list.items

data class InputItem(
    override val hintId: Int,
    override val value: String,
    override val error: String?,
    override val inputType: Int,
    override val isLastInputItem: Boolean = false
) : IInputItem {

    /**
     * Kept outside the constructor, so it is part of neither equals nor hashCode.
     */
    override var actionChanged: ((String) -> Unit)? = null

    override val itemId: Long = INPUT_TYPE
    override val itemHash: Int = this.hashCode()

    companion object {
        private const val INPUT_TYPE = 6L
    }
}
