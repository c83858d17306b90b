/*
 * Set all four sides of a Rect at once; for example, setSymmetric(horizontal = 8) gives left and
 * right 8, and top and bottom 0.
 */
package com.cyvavan.app.core.extensions

import android.graphics.Rect

fun Rect.setAll(all: Int) {
    set(all, all, all, all)
}

fun Rect.setSymmetric(
    horizontal: Int = 0,
    vertical: Int = 0
) {
    set(horizontal, vertical, horizontal, vertical)
}

fun Rect.setOnly(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    set(left, top, right, bottom)
}
