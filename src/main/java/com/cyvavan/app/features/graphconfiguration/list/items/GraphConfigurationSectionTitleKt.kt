/*
 * Builds the list-row delegate for GraphConfigurationSectionTitle items. It binds the text layout
 * once per holder, and on each bind it fills the text view from the item's section title string
 * resource.
 */
package com.cyvavan.app.features.graphconfiguration.list.items

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.cyvavan.app.R
import com.cyvavan.app.core.list.DisplayableItem
import app.databinding.TextItemBinding

fun graphSectionTitleAdapterDelegate(): AdapterDelegate<List<DisplayableItem>> =
    adapterDelegateLayoutContainer<GraphConfigurationSectionTitle, DisplayableItem>(R.layout.text_item) {
        val binding = TextItemBinding.bind(itemView)
        bind {
            binding.textView.text = context.getString(item.sectionTitleId)
        }
    }
