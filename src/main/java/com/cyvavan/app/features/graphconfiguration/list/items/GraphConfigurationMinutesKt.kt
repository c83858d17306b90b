/*
 * Builds a list-row delegate that shows an editable minutes field for GraphConfigurationMinutes
 * items and reports each edit to the item's action as an Int. One TextWatcher is made per row
 * holder and attached once. On bind, setTextCompat writes the item's minutes while that watcher is
 * detached, so showing a value does not fire the action.
 */
package com.cyvavan.app.features.graphconfiguration.list.items

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.cyvavan.app.R
import com.cyvavan.app.core.list.DisplayableItem
import app.databinding.InputFieldBinding

fun graphMinutesAdapterDelegate(): AdapterDelegate<List<DisplayableItem>> =
    adapterDelegateLayoutContainer<GraphConfigurationMinutes, DisplayableItem>(R.layout.input_field) {
        val binding = InputFieldBinding.bind(itemView)
        // Guards against re-entry while the watcher rewrites the field itself
        var readyForUserInput = true
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (readyForUserInput) {
                    readyForUserInput = false
                    // An empty field falls back to "0"
                    if (s.isNullOrEmpty()) {
                        binding.dropdown.setText("0")
                        binding.dropdown.setSelection(binding.dropdown.length())
                    }
                    // Drops a leading zero once more digits are typed
                    if (s != null && s.length>1 && s.first() == '0' && before != 1) {
                        binding.dropdown.setText(s.subSequence(1, s.length).toString())
                        if (start != 0) {
                            binding.dropdown.setSelection(binding.dropdown.length())
                        }
                    }
                    // Blank text reports 0, so clearing the field and the "0" fallback both send
                    // 0.
                    item.action(binding.dropdown.text?.toString()?.ifBlank { null }?.toInt() ?: 0)
                    readyForUserInput = true
                }
            }
        }
        binding.dropdown.addTextChangedListener(textWatcher)
        bind {
            binding.inputLayout.hint = context.getString(item.titleId)
            // The watcher is passed so this write skips onTextChanged and does not call
            // item.action.
            binding.dropdown.setTextCompat(item.minutes.toString(), textWatcher)
        }
    }

// Sets the text without notifying the given watcher and keeps the selection where it still fits
fun EditText.setTextCompat(text: CharSequence, textWatcher: TextWatcher? = null) {
    val selectionStart = selectionStart
    val selectionEnd = selectionEnd
    if (textWatcher != null) removeTextChangedListener(textWatcher)
    setText(text)
    if (textWatcher != null) addTextChangedListener(textWatcher)
    // The old selection is kept only if its end still fits the new text. Otherwise the caret goes
    // to the end.
    if (selectionEnd <= text.length) {
        setSelection(selectionStart, selectionEnd)
    } else {
        setSelection(text.length)
    }
}
