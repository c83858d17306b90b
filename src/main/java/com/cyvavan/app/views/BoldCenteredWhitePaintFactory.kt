/*
 * Builds a new anti-aliased, fake-bold, centered 14 dp text paint in the platform white color,
 * using the chart's context; each invocation creates a fresh Paint instance.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.core.dp

internal class BoldCenteredWhitePaintFactory(private val chart: CyvavanChart) : Function0<Paint> {
    override fun invoke(): Paint {
        val paint = Paint()
        with(chart) {
            paint.color = ContextCompat.getColor(context, android.R.color.white)
            paint.isAntiAlias = true
            paint.isFakeBoldText = true
            paint.textSize = 14.dp.toFloat()
            paint.textAlign = Paint.Align.CENTER
        }
        return paint
    }
}
