/*
 * Returns a new RectF spanning 0 to 1 on both axes on each call.
 */
package com.cyvavan.app.views

import android.graphics.RectF

private object UnitRectFFactory: () -> RectF {
    override fun invoke() = RectF(0.0f, 0.0f, 1.0f, 1.0f)
}
