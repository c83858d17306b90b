/*
 * Builds a new filled Paint on each call, colored by CyvavanChart.peekPinchAnchorX, or by the
 * pinch-anchor-x color resource when that returns null.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.cyvavan.app.R

private class ChartFillPaintFactory(private val chart: CyvavanChart): () -> Paint {
    override fun invoke() = Paint().also { paint ->
        paint.style = Paint.Style.FILL
        paint.color = CyvavanChart.peekPinchAnchorX(chart) ?: ContextCompat.getColor(chart.context, R.color.color_card_pinch_anchor_x)
    }
}
