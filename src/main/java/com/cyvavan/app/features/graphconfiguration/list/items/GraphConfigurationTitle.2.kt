package com.cyvavan.app.features.graphconfiguration.list.items

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.cyvavan.app.R
import com.cyvavan.app.core.list.DisplayableItem
import app.databinding.HintTextBinding

/**
 * Each row shows only the string resource referenced by item.titleId, so the item stores an ID
 * rather than text.
 */
fun graphTitleAdapterDelegate() = adapterDelegateLayoutContainer<GraphConfigurationTitle, DisplayableItem>(R.layout.hint_text) {
    val binding = HintTextBinding.bind(itemView)
    bind {
        binding.textView.text = context.getString(item.titleId)
    }
}
