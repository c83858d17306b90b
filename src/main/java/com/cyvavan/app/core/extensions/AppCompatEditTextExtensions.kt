/*
 * EditText helpers. afterTextChanged adds a watcher that passes the full text, as a String, to the
 * callback after each edit and ignores the other two events. setHidingHint sets the hint at once
 * and then shows it only while the view has focus, replacing any focus listener already set.
 */
package com.cyvavan.app.core.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

inline fun EditText.afterTextChanged(crossinline afterTextChangedChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = afterTextChangedChanged(s.toString())
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

fun EditText.setHidingHint(hint: String) {
    setHint(hint)
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) setHint(hint) else setHint("")
    }
}
