/*
 * Builds a new Paint on each call with a 2dp stroke, fill-and-stroke style and round caps, colored
 * by CyvavanChart.peekFlingStartY or, when that returns null, the fling-start-y color resource.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.cyvavan.app.R
import app.core.dp

private class ChartFlingStartYPaintFactory(private val chart: CyvavanChart): () -> Paint {
    override fun invoke() = Paint().also { paint ->
        paint.strokeWidth = 2.dp.toFloat()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = CyvavanChart.peekFlingStartY(chart) ?: ContextCompat.getColor(chart.context, R.color.color_card_fling_start_y)
    }
}
