package com.cyvavan.app.features.deleteaccount.list.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem

/**
 * Company delete account item.
 *
 * @property titleId Id of item title.
 * @property iconId Id of item icon resource.
 * @property descriptionId Id of item description.
 * @property supportEmail Support email of company.
 */
data class CompanyDeleteAccountItem(
    @StringRes val titleId: Int,
    @DrawableRes val iconId: Int,
    @StringRes val descriptionId: Int,
    val supportEmail: String
) : DisplayableItem {
    companion object {
        private const val COMPANY_DELETE_ACCOUNT_TYPE = 555L
    }

    /**
     * Every instance shares this id, so the list is expected to hold at most one such item.
     */
    override val itemId: Long = COMPANY_DELETE_ACCOUNT_TYPE

    /**
     * Computed once at construction from the constructor fields only. Changing action later leaves
     * it unchanged.
     */
    override val itemHash: Int = hashCode()

    /**
     * Declared outside the constructor, so it is excluded from equals, hashCode and itemHash.
     */
    var action: ((String) -> Unit)? = null
}
