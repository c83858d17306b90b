/*
 * Lets a nullable canvas draw a rect from Int coordinates, converted to Float; a null canvas draws
 * nothing.
 */
package com.cyvavan.app.core.extensions

import android.graphics.Canvas
import android.graphics.Paint

fun Canvas?.drawRect(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0, paint: Paint) {
    this?.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
}
