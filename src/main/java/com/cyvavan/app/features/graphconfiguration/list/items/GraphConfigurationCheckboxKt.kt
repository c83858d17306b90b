@file:JvmName("GraphConfigurationCheckboxKt")

package com.cyvavan.app.features.graphconfiguration.list.items

import com.cyvavan.app.R
import app.databinding.CheckBoxItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.cyvavan.app.core.list.DisplayableItem

fun graphCheckboxAdapterDelegate() = adapterDelegateLayoutContainer<GraphConfigurationCheckbox, DisplayableItem>(
    R.layout.check_box_item
) {
    // Bound once per view holder; bind runs again for each item shown in it.
    val binding = CheckBoxItemBinding.bind(itemView)

    bind {
        // The old listener is removed first, so setting isChecked while rebinding fires no action.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = item.isChecked
        binding.checkBox.text = context.getString(item.titleId)
        // The listener is replaced on every bind and fires with the widget's new value.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.action(isChecked)
        }
    }
}
