/*
 * Creates a paint with a 2 dp stroke width in the neutral_variant50 color; style, anti-aliasing
 * and alignment keep Paint's defaults.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.cyvavan.app.R
import app.core.dp

internal class ChartStrokePaintFactory(private val chart: CyvavanChart) : Function0<Paint> {
    override fun invoke(): Paint {
        val paint = Paint()
        with(chart) {
            paint.strokeWidth = 2.dp.toFloat()
            paint.color = ContextCompat.getColor(context, R.color.neutral_variant50)
        }
        return paint
    }
}
