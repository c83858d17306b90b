/*
 * Builds the list delegate that shows a GraphConfigurationText item in the caption_text layout,
 * setting the caption from the item's string resource on every bind.
 */
package com.cyvavan.app.features.graphconfiguration.list.items

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.cyvavan.app.R
import com.cyvavan.app.core.list.DisplayableItem
import app.databinding.CaptionTextBinding

fun graphTextAdapterDelegate() = adapterDelegateLayoutContainer<GraphConfigurationText, DisplayableItem>(
    R.layout.caption_text
) {
    val binding = CaptionTextBinding.bind(itemView)

    bind {
        binding.textView.text = context.getString(item.textId)
    }

}
