/*
 * Delegation-based RecyclerView adapter for the delete-account list. Each ViewType constant is
 * paired with one rendering delegate, and submitted lists are diffed off the main thread by the
 * async differ using DIFF. Several delegates and item classes are reused from the change-password
 * feature. The same constants also key the decorations registered in DeleteAccountModule.
 */
package com.cyvavan.app.features.deleteaccount.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.changepassword.list.delegates.ButtonDelegate
import com.cyvavan.app.features.changepassword.list.delegates.PasswordDelegate
import com.cyvavan.app.features.changepassword.list.delegates.TitleDelegate
import com.cyvavan.app.features.changepassword.list.items.ButtonItem
import com.cyvavan.app.features.changepassword.list.items.PasswordItem
import com.cyvavan.app.features.deleteaccount.list.delegates.CompanyDeleteAccountDelegate
import com.cyvavan.app.features.deleteaccount.list.delegates.DescriptionDelegate
import com.cyvavan.app.features.deleteaccount.list.delegates.SubtitleDelegate

class DeleteAccountAdapter : AsyncListDifferDelegationAdapter<DisplayableItem>(DIFF) {

    //----------------------------------------------------------------------------------------------
    // Classes and Enums
    //----------------------------------------------------------------------------------------------

    object ViewType {

        /**
         * Values must stay distinct, because each one is the key under which a single delegate is
         * stored and the view type RecyclerView uses to choose a holder.
         */
        const val COMPANY_DELETE_ACCOUNT_TYPE = 0
        const val TITLE_TYPE = 1
        const val SUBTITLE_TYPE = 2
        const val DESCRIPTION_TYPE = 3
        const val PASSWORD_TYPE = 4
        const val BUTTON_TYPE = 5
    }

    //----------------------------------------------------------------------------------------------
    // Initializers
    //----------------------------------------------------------------------------------------------

    init {
        // Registration runs once in the constructor, before any list is submitted. For each item,
        // the delegates manager asks the delegates which one handles it in order to pick its view
        // type.
        delegatesManager
            .addDelegate(ViewType.COMPANY_DELETE_ACCOUNT_TYPE, CompanyDeleteAccountDelegate())
            .addDelegate(ViewType.TITLE_TYPE, TitleDelegate())
            .addDelegate(ViewType.SUBTITLE_TYPE, SubtitleDelegate())
            .addDelegate(ViewType.DESCRIPTION_TYPE, DescriptionDelegate())
            .addDelegate(ViewType.PASSWORD_TYPE, PasswordDelegate())
            .addDelegate(ViewType.BUTTON_TYPE, ButtonDelegate())
    }

    //----------------------------------------------------------------------------------------------
    // Static Variables
    //----------------------------------------------------------------------------------------------

    private object DIFF : DiffUtil.ItemCallback<DisplayableItem>() {
        override fun areItemsTheSame(
            oldItem: DisplayableItem,
            newItem: DisplayableItem
        ): Boolean {
            // Rows are matched across lists by itemId alone, so two items sharing an id count as
            // the same row and only their contents are compared.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: DisplayableItem,
            newItem: DisplayableItem
        ): Boolean {
            // This is reached only for pairs already matched by itemId.
            return when {
                (oldItem is PasswordItem && newItem is PasswordItem) -> {
                    // A password row rebinds only when its error changes. Typed text is not
                    // compared, so an update that differs only in text keeps the existing view as
                    // it is.
                    oldItem.error == newItem.error
                }
                (oldItem is ButtonItem && newItem is ButtonItem) -> {
                    // A button row is compared on isEnabled alone, so a change from false to true
                    // triggers a rebind.
                    oldItem.isEnabled == newItem.isEnabled
                }
                else -> {
                    // Every other pairing, including two items of different classes, falls back to
                    // comparing itemHash.
                    oldItem.itemHash == newItem.itemHash
                }
            }
        }
    }
}
