/*
 * Creates a solid fill paint for the chart, with a new Paint on each call.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.cyvavan.app.R

internal class ChartFillPaintFactory2(private val chart: CyvavanChart) : Function0<Paint> {
    override fun invoke(): Paint {
        val paint = Paint()
        with(chart) {
            paint.style = Paint.Style.FILL
            // A non-null color from the chart wins; only a null falls back to the
            // primary_variant90 resource color.
            paint.color = CyvavanChart.peekDragAnchorY(chart)
                ?: ContextCompat.getColor(context, R.color.primary_variant90)
        }
        return paint
    }
}
