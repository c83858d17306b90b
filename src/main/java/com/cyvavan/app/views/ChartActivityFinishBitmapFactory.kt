/*
 * Converts the activity-finish drawable to a Bitmap with the chart's context; !! throws if
 * conversion returns null.
 */
package com.cyvavan.app.views

import android.graphics.Bitmap
import com.cyvavan.app.R
import app.core.drawableToBitmap

private class ChartActivityFinishBitmapFactory(private val chart: CyvavanChart): () -> Bitmap {
    override fun invoke() = drawableToBitmap(chart.context, R.drawable.ic_common_activity_finish)!!
}
