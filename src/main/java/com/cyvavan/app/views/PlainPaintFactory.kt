/*
 * Returns a new default Paint on each call, so callers share no paint state.
 */
package com.cyvavan.app.views

import android.graphics.Paint

private object PlainPaintFactory: () -> Paint {
    override fun invoke() = Paint()
}
