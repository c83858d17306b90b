/*
 * Snackbar and visibility helpers. snack shows a white snackbar with orange text, long by default.
 * errorSnack swaps those colors and uses a fixed 4000 ms duration. isVisible maps a Boolean onto
 * the view's visibility.
 */
package com.cyvavan.app.core.extensions

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.cyvavan.app.R

fun View.snack(message: String, length: Int = Snackbar.LENGTH_LONG) {
    val snackbar = Snackbar.make(this, message, length)
    snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.color_white))
    snackbar.setTextColor(ContextCompat.getColor(context, R.color.spanish_orange))
    snackbar.show()
}

fun View.errorSnack(message: String) {
    val snackbar = Snackbar.make(this, message, ERROR_DURATION)
    snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.spanish_orange))
    snackbar.setTextColor(ContextCompat.getColor(context, R.color.color_white))
    snackbar.show()
}

var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // False uses GONE, so the view gives up its layout space, and the getter also reads
        // INVISIBLE as false.
        visibility = if (value) View.VISIBLE else View.GONE
    }

private const val ERROR_DURATION = 4000
