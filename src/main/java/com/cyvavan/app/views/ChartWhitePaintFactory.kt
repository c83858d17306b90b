/*
 * Builds a new Paint on each call in the platform white color, with style and stroke left at their
 * defaults.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat

private class ChartWhitePaintFactory(private val chart: CyvavanChart): () -> Paint {
    override fun invoke() = Paint().also { paint ->
        paint.color = ContextCompat.getColor(chart.context, android.R.color.white)
    }
}
