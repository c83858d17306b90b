/*
 * RecyclerView adapter for the profile details form that sends title, input, button and spinner
 * rows to their delegates and diffs list updates off the main thread.
 */
package com.cyvavan.app.features.profiledetails.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.changepassword.list.delegates.ButtonDelegate
import com.cyvavan.app.features.changepassword.list.delegates.TitleDelegate
import com.cyvavan.app.features.changepassword.list.items.ButtonItem
import com.cyvavan.app.features.companydetails.list.delegates.SpinnerDelegate
import com.cyvavan.app.features.profiledetails.list.delegates.InputDelegate
import com.cyvavan.app.features.profiledetails.list.items.InputItem

class ProfileDetailsAdapter : AsyncListDifferDelegationAdapter<DisplayableItem>(DIFF) {
    init {
        delegatesManager
            .addDelegate(ViewType.TITLE_TYPE, TitleDelegate())
            .addDelegate(ViewType.INPUT_TYPE, InputDelegate())
            .addDelegate(ViewType.BUTTON_TYPE, ButtonDelegate())
            .addDelegate(ViewType.SPINNER_TYPE, SpinnerDelegate())
    }

    /**
     * These ints are the delegate view types; the decoration delegates compare against the same
     * values.
     */
    object ViewType {
        const val TITLE_TYPE = 1
        const val INPUT_TYPE = 2
        const val BUTTON_TYPE = 3
        const val SPINNER_TYPE = 4
    }

    private object DIFF : DiffUtil.ItemCallback<DisplayableItem>() {

        /**
         * Rows are matched by itemId, so an item that keeps its id across lists is treated as the
         * same row.
         */
        override fun areItemsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        /**
         * Input rows compare only error and buttons only isEnabled; every other item falls back to
         * itemHash.
         */
        override fun areContentsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem) = when {
            // A new value alone in an input row therefore does not rebind it.
            oldItem is InputItem && newItem is InputItem -> oldItem.error == newItem.error
            oldItem is ButtonItem && newItem is ButtonItem -> oldItem.isEnabled == newItem.isEnabled
            else -> oldItem.itemHash == newItem.itemHash
        }

    }
}
