/*
 * Delegation adapter for the profile list. It maps MyProfileItemImpl rows to view type 800 and
 * DeleteProfileItem rows to view type 801. New lists are diffed asynchronously, with row identity
 * taken from itemId and row change from itemHash.
 */
package com.cyvavan.app.features.myprofile.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.myprofile.list.delegates.DeleteProfileDelegate
import com.cyvavan.app.features.myprofile.list.delegates.MyProfileDelegate

internal class MyProfileAdapter : AsyncListDifferDelegationAdapter<DisplayableItem>(DIFF) {

    /**
     * These numbers are fixed so other code can refer to a row kind by constant.
     * DeleteProfileDecorationDelegate and MyProfileModule both key off DELETE_PROFILE_TYPE.
     */
    object ViewType {
        const val MY_PROFILE_TYPE = 800
        const val DELETE_PROFILE_TYPE = 801
    }

    init {
        delegatesManager.addDelegate(ViewType.MY_PROFILE_TYPE, MyProfileDelegate())
            .addDelegate(ViewType.DELETE_PROFILE_TYPE, DeleteProfileDelegate())
    }

    private object DIFF : DiffUtil.ItemCallback<DisplayableItem>() {

        /**
         * Equal itemId means the same row, so it keeps its holder and position animations.
         */
        override fun areItemsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        /**
         * A differing itemHash triggers a rebind of that row; an unchanged hash skips it.
         */
        override fun areContentsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
            return oldItem.itemHash == newItem.itemHash
        }

    }

}
