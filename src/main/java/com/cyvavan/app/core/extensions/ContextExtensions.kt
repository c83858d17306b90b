/*
 * Toast helpers, short by default. The resource variant resolves its string first and then shows
 * it through the String variant.
 */
package com.cyvavan.app.core.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(@StringRes textResId: Int, length: Int = Toast.LENGTH_SHORT) {
    val toast = getString(textResId)
    toast(toast, length)
}

fun Context.toast(text: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, length).show()
}
