/*
 * Shows a GraphConfigurationTime as a dropdown field. A click on the field opens a 24-hour
 * TimePickerDialog that starts at the hour and minute in item.time. The picked time goes back
 * through item.action. bind only sets the hint and the text, so the field shows a new time only
 * after an updated item is bound.
 */
package com.cyvavan.app.features.graphconfiguration.list.items

import android.app.TimePickerDialog
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.cyvavan.app.R
import com.cyvavan.app.core.list.DisplayableItem
import app.databinding.DropdownFieldBinding

fun graphTimeAdapterDelegate() = adapterDelegateLayoutContainer<GraphConfigurationTime, DisplayableItem>(
    R.layout.dropdown_field
) {
    val binding = DropdownFieldBinding.bind(itemView)

    val timeSetListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
        val m = if (minute >= 10) minute.toString() else "0$minute"
        val h = if (hourOfDay >= 10) hourOfDay.toString() else "0$hourOfDay"
        item.action("$h:$m")
    }

    binding.autoCompleteTextView.setOnClickListener {
        // item.time must hold at least two colon-separated integers, such as "08:30", or the
        // parsing throws.
        TimePickerDialog(
            context,
            timeSetListener,
            item.time.split(":").first().toInt(),
            item.time.split(":")[1].toInt(),
            true
        ).show()
    }

    bind {
        binding.inputLayout.hint = context.getString(item.titleId)
        binding.autoCompleteTextView.setText(item.time, false)
    }

}
