/*
 * Displays language rows through a single delegate and diffs list updates off the main thread,
 * using itemId for identity and itemHash for content.
 */
package com.cyvavan.app.features.language.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.language.list.delegates.LanguageDelegate

class LanguageAdapter(

) : AsyncListDifferDelegationAdapter<DisplayableItem>(DIFF) {
    init {
        delegatesManager.addDelegate(ViewType.LANGUAGE_VIEW_TYPE, LanguageDelegate())
    }

    object ViewType {
        /**
         * LanguageDecorationDelegate matches on this constant, and LanguageModule repeats it as a
         * literal.
         */
        const val LANGUAGE_VIEW_TYPE = 600
    }

    private object DIFF : DiffUtil.ItemCallback<DisplayableItem>() {
        override fun areContentsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
            return oldItem.itemHash == newItem.itemHash
        }

        /**
         * Rows with equal itemId count as the same row. If their itemHash differs, the row is
         * rebound in place instead of being removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
            return oldItem.itemId == newItem.itemId
        }

    }
}
