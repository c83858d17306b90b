/*
 * Builds the list adapter for the company details form. It maps fixed view-type numbers to
 * delegates for inputs, a first input, a dropdown and a button. Submitted lists are diffed through
 * DIFF, and the decoration delegates match the same view-type numbers to add spacing.
 */
package com.cyvavan.app.features.companydetails.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.changepassword.list.delegates.ButtonDelegate
import com.cyvavan.app.features.changepassword.list.items.ButtonItem
import com.cyvavan.app.features.companydetails.list.delegates.FirstInputDelegate
import com.cyvavan.app.features.companydetails.list.delegates.SpinnerDelegate
import com.cyvavan.app.features.profiledetails.list.delegates.InputDelegate
import com.cyvavan.app.features.profiledetails.list.items.IInputItem

class CompanyDetailsAdapter : AsyncListDifferDelegationAdapter<DisplayableItem>(DIFF) {

    /**
     * These numbers are handed to delegatesManager, and the decoration delegates compare against
     * them, so a changed value must be matched there too.
     */
    object ViewType {
        const val INPUT_TYPE = 2
        const val FIRST_INPUT_TYPE = 8
        const val SPINNER_TYPE = 7
        const val BUTTON_TYPE = 3
    }

    init {
        delegatesManager
            .addDelegate(ViewType.INPUT_TYPE, InputDelegate())
            .addDelegate(ViewType.FIRST_INPUT_TYPE, FirstInputDelegate())
            .addDelegate(ViewType.SPINNER_TYPE, SpinnerDelegate())
            .addDelegate(ViewType.BUTTON_TYPE, ButtonDelegate())
    }

    private object DIFF : DiffUtil.ItemCallback<DisplayableItem>() {
        override fun areItemsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
            // Any two items with an equal itemId count as the same row, for example two
            // SpinnerItem objects, whose itemId is fixed.
            return oldItem.itemId == newItem.itemId
        }

        /**
         * Diff to see if inputs match
         *
         * @param oldItem - old item
         * @param newItem - new item
         * @return true if items match
         */
        override fun areContentsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
            // Inputs compare only error and hintId, so a change in any other input field keeps the
            // bound view as it is. Buttons compare only isEnabled. Everything else falls back to
            // itemHash, so two SpinnerItems that differ only in current usually have different
            // hashes and get rebound.
            return when {
                oldItem is IInputItem && newItem is IInputItem -> {
                    oldItem.error == newItem.error && oldItem.hintId == newItem.hintId
                }

                oldItem is ButtonItem && newItem is ButtonItem -> oldItem.isEnabled == newItem.isEnabled
                else -> oldItem.itemHash == newItem.itemHash
            }
        }
    }
}
