/*
 * Defines a title row for the graph configuration list and its delegate, which shows the row in
 * the hint_text layout.
 */
package com.cyvavan.app.features.graphconfiguration.list.items

import androidx.annotation.StringRes
import com.cyvavan.app.core.list.DisplayableItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.cyvavan.app.R
import app.databinding.HintTextBinding

data class GraphConfigurationTitle(
    @StringRes val titleId: Int,
    override val itemId: Long = ID.toLong(),
    override val itemHash: Int = Companion.hashCode()
) : DisplayableItem {

    /**
     * All titles share itemId 101, and itemHash defaults to the companion's hash, so instances
     * differ only by titleId.
     */
    companion object {
        const val ID = 101
    }
}

fun graphTitleAdapterDelegate() = adapterDelegateLayoutContainer<GraphConfigurationTitle, DisplayableItem>(R.layout.hint_text) {
    val binding = HintTextBinding.bind(itemView)
    bind {
        binding.textView.text = context.getString(item.titleId)
    }
}
