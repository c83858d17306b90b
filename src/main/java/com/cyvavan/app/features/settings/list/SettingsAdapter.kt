/*
 * RecyclerView adapter for the settings list that picks a delegate for each item class and diffs
 * new lists off the main thread. Rows are matched by itemId and treated as unchanged when itemHash
 * matches.
 */
package com.cyvavan.app.features.settings.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.settings.list.delegates.SettingsGraphConfigurationDelegate
import com.cyvavan.app.features.settings.list.delegates.SettingsLanguageDelegate

class SettingsAdapter : AsyncListDifferDelegationAdapter<DisplayableItem>(DIFF) {

    init {
        // Language rows use view type 700 and graph configuration rows use 701. Each delegate
        // claims its rows by checking the item's class.
        delegatesManager
            .addDelegate(ViewType.SETTINGS_TYPE, SettingsLanguageDelegate())
            .addDelegate(701, SettingsGraphConfigurationDelegate())
    }

    private object DIFF : DiffUtil.ItemCallback<DisplayableItem>() {

        /**
         * itemHash is the data-class hash taken at construction, so action, which is not a
         * constructor property, never affects it.
         */
        override fun areContentsTheSame(
            oldItem: DisplayableItem,
            newItem: DisplayableItem
        ): Boolean = oldItem.itemHash == newItem.itemHash

        /**
         * Each item class has a fixed itemId, so a new item of the same class is paired with the
         * old one.
         */
        override fun areItemsTheSame(
            oldItem: DisplayableItem,
            newItem: DisplayableItem
        ): Boolean = oldItem.itemId == newItem.itemId
    }

    object ViewType {
        const val SETTINGS_TYPE = 700
    }
}
