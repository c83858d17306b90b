/*
 * Builds a new Paint on each call with a 2dp stroke width and the platform black color, leaving
 * the style at its default.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.core.dp

private class ChartBlackStrokePaintFactory(private val view: CyvavanChart): () -> Paint {
    override fun invoke() = Paint().also { paint ->
        paint.strokeWidth = 2.dp.toFloat()
        paint.color = ContextCompat.getColor(view.context, android.R.color.black)
    }
}
