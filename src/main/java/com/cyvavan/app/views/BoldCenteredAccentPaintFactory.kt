/*
 * Builds a new anti-aliased, fake-bold, centered text paint in the accent color at 14 dp,
 * resolving the color through the chart's context, so each call returns a separate Paint.
 */
package com.cyvavan.app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.cyvavan.app.R
import app.core.dp

internal class BoldCenteredAccentPaintFactory(private val chart: CyvavanChart) : Function0<Paint> {
    override fun invoke(): Paint {
        val paint = Paint()
        with(chart) {
            paint.color = ContextCompat.getColor(context, R.color.accent)
            paint.isAntiAlias = true
            paint.isFakeBoldText = true
            paint.textSize = 14.dp.toFloat()
            paint.textAlign = Paint.Align.CENTER
        }
        return paint
    }
}
