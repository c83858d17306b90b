/*
 * Builds a new filled Paint on each call, colored by CyvavanChart.peekZoomAnchorX, or by the
 * zoom-anchor-x color resource when that returns null.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.cyvavan.app.R

private class ChartZoomAnchorXPaintFactory(private val chart: CyvavanChart): () -> Paint {
    override fun invoke() = Paint().also { paint ->
        paint.style = Paint.Style.FILL
        paint.color = CyvavanChart.peekZoomAnchorX(chart) ?: ContextCompat.getColor(chart.context, R.color.color_card_zoom_anchor_x)
    }
}
