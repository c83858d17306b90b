/*
 * Shows the graph configuration list: an async-diffing adapter sends each DisplayableItem to the
 * delegate registered for its type and uses DIFF to work out which rows changed. Rows are matched
 * by itemId and then compared by the fields each row type renders, with itemHash as the fallback
 * for every other type. The list is computed off the main thread, so the differ receives new lists
 * and the adapter never edits them in place.
 */
package com.cyvavan.app.features.graphconfiguration.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.changepassword.list.delegates.ButtonDelegate
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationCheckbox
import com.cyvavan.app.features.graphconfiguration.list.items.graphCheckboxAdapterDelegate
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationMinutes
import com.cyvavan.app.features.graphconfiguration.list.items.graphMinutesAdapterDelegate
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationSectionTitle
import com.cyvavan.app.features.graphconfiguration.list.items.graphSectionTitleAdapterDelegate
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationText
import com.cyvavan.app.features.graphconfiguration.list.items.graphTextAdapterDelegate
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationTime
import com.cyvavan.app.features.graphconfiguration.list.items.graphTimeAdapterDelegate
import com.cyvavan.app.features.graphconfiguration.list.items.GraphConfigurationTitle
import com.cyvavan.app.features.graphconfiguration.list.items.graphTitleAdapterDelegate

class GraphConfigurationAdapter : AsyncListDifferDelegationAdapter<DisplayableItem>(DIFF) {

    /**
     * The numbers are the view types reported for each row; 105 and 106 equal
     * GraphConfigurationCheckbox.ID and GraphConfigurationMinutes.ID, while ButtonDelegate uses 3.
     */
    init {
        // Each delegate is registered under a fixed view type
        delegatesManager
            .addDelegate(105, graphCheckboxAdapterDelegate())
            .addDelegate(103, graphSectionTitleAdapterDelegate())
            .addDelegate(102, graphTextAdapterDelegate())
            .addDelegate(104, graphTimeAdapterDelegate())
            .addDelegate(101, graphTitleAdapterDelegate())
            .addDelegate(106, graphMinutesAdapterDelegate())
            .addDelegate(3, ButtonDelegate())
    }

    object DIFF : DiffUtil.ItemCallback<DisplayableItem>() {

        override fun areItemsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
            // Default itemIds are per type, not per row: two checkboxes with default ids both
            // carry 105, so they match here and any difference is left to areContentsTheSame.
            return oldItem.itemId == newItem.itemId
        }

        /**
         * Only the listed fields count, and action lambdas are never compared, so a row whose
         * callback alone changed is not rebound.
         */
        override fun areContentsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
            if(oldItem is GraphConfigurationCheckbox && newItem is GraphConfigurationCheckbox)
                return oldItem.titleId == newItem.titleId && oldItem.isChecked == newItem.isChecked
            if(oldItem is GraphConfigurationTitle && newItem is GraphConfigurationTitle)
                return oldItem.titleId == newItem.titleId
            if(oldItem is GraphConfigurationText && newItem is GraphConfigurationText)
                return oldItem.textId == newItem.textId
            if(oldItem is GraphConfigurationTime && newItem is GraphConfigurationTime)
                return oldItem.titleId == newItem.titleId && oldItem.time == newItem.time
            if(oldItem is GraphConfigurationSectionTitle && newItem is GraphConfigurationSectionTitle)
                return oldItem.sectionTitleId == newItem.sectionTitleId
            if(oldItem is GraphConfigurationMinutes && newItem is GraphConfigurationMinutes)
                // minutes and values are not compared, so a minutes row with the same titleId
                // counts as unchanged.
                return oldItem.titleId == newItem.titleId

            // Reached for pairs of different types or for types without a branch above, such as
            // button rows.
            return oldItem.itemHash == newItem.itemHash
        }

    }

}
