/*
 * Returns a new empty Rect on each call; as an object it keeps no state.
 */
package com.cyvavan.app.views

import android.graphics.Rect

private object ChartRectFactory: () -> Rect {
    override fun invoke() = Rect()
}
