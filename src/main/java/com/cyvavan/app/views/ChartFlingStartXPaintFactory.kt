/*
 * Builds a new filled Paint on each call, colored by CyvavanChart.peekFlingStartX, or by the
 * colorAccent resource when that returns null.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.cyvavan.app.R

private class ChartFlingStartXPaintFactory(private val chart: CyvavanChart): () -> Paint {
    override fun invoke() = Paint().also { paint ->
        paint.style = Paint.Style.FILL
        paint.color = CyvavanChart.peekFlingStartX(chart) ?: ContextCompat.getColor(chart.context, R.color.colorAccent)
    }
}
