/*
 * Holds the state of one dropdown row. actionChanged is not a constructor property, so it stays
 * out of equals, hashCode and itemHash.
 */
package com.cyvavan.app.features.companydetails.list.items

import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem

data class SpinnerItem(
    @StringRes val hintId: Int,
    val items: List<String>,
    val current: String,
    val error: String?
) : DisplayableItem {

    /**
     * Every SpinnerItem gets this same itemId.
     */
    override val itemId: Long = SPINNER_TYPE
    override val itemHash: Int = hashCode()

    var actionChanged: ((String) -> Unit)? = null

    companion object  {
        private const val SPINNER_TYPE = 7L
    }
}
