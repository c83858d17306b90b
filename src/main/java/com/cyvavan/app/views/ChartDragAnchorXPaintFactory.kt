/*
 * Builds a new filled Paint on each call, colored by CyvavanChart.peekDragAnchorX, or by the
 * top-performer row background color resource when that returns null.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.cyvavan.app.R

private class ChartDragAnchorXPaintFactory(private val chart: CyvavanChart): () -> Paint {
    override fun invoke() = Paint().also { paint ->
        paint.style = Paint.Style.FILL
        paint.color = CyvavanChart.peekDragAnchorX(chart) ?: ContextCompat.getColor(chart.context, R.color.color_top_performer_row_background)
    }
}
