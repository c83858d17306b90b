/*
 * Input row data like InputItem, but every instance reports itemId 8.
 */
package com.cyvavan.app.features.profiledetails.list.items

data class FirstInputItem(
    override val hintId: Int,
    override val value: String,
    override val error: String?,
    override val inputType: Int,
    override val isLastInputItem: Boolean = false
) : IInputItem {

    override var actionChanged: ((String) -> Unit)? = null

    override val itemId: Long = FIRST_INPUT_TYPE
    /**
     * Data-class hash of constructor fields only, so setting actionChanged leaves it unchanged.
     */
    override val itemHash: Int = this.hashCode()

    companion object {
        private const val FIRST_INPUT_TYPE = 8L
    }
}
