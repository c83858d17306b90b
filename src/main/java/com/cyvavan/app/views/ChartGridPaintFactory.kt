/*
 * Builds a new Paint on each call with a 1dp stroke width and the black_54 color resource, leaving
 * the style at its default.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.cyvavan.app.R
import app.core.dp

private class ChartGridPaintFactory(private val view: CyvavanChart): () -> Paint {
    override fun invoke() = Paint().also { paint ->
        paint.strokeWidth = 1.dp.toFloat()
        paint.color = ContextCompat.getColor(view.context, R.color.black_54)
    }
}
