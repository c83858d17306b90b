/*
 * Converts the marker drawable into a bitmap; the !! throws if the conversion returns null.
 */
package com.cyvavan.app.views

import android.graphics.Bitmap
import com.cyvavan.app.R
import app.core.drawableToBitmap

internal class MarkerBitmapProvider(private val chart: CyvavanChart) : Function0<Bitmap> {
    override fun invoke(): Bitmap = drawableToBitmap(chart.context, R.drawable.ic_marker)!!
}
