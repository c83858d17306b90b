/*
 * Turns pinch gestures into a horizontal zoom of the chart's viewport. onScaleBegin records the
 * starting finger span. Each onScale compares the new span with the recorded one, ignores widths
 * that CyvavanChart.isOutsideZoomRangeStatic flags, and rewrites left and right so the chart point
 * under the fingers stays in place. It then clamps the viewport and records the span for the next
 * event.
 */
package com.cyvavan.app.views

import android.graphics.PointF
import android.view.ScaleGestureDetector

class ChartScaleListener(private val chart: CyvavanChart): ScaleGestureDetector.SimpleOnScaleGestureListener()
{
    /**
     * Span from the last accepted event; it is not updated on rejected events, so later ratios are
     * still measured from the last accepted span.
     */
    private var lastSpanX = 0F
    private val focusPoint = PointF()

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Spreading the fingers makes the ratio below 1 and narrows the range: a span going from
        // 200 to 250 gives 0.8, so a width of 10 becomes 8.
        val scaleFactor = lastSpanX / detector.currentSpanX

        var width = scaleFactor * CyvavanChart.peekCurrentViewPort(chart).width()

        if (CyvavanChart.isOutsideZoomRangeStatic(chart, width))
        {
            return true
        }

        val x = detector.focusX
        val y = detector.focusY

        if (CyvavanChart.containsRangeStatic(chart, Pair(x, y), CyvavanChart.peekContentRect(chart)))
        {
            // Maps the focus from screen pixels into viewport units; y is measured up from the
            // bottom because screen y grows downward. If the focus lies outside the content rect,
            // the focus point keeps its previous value.
            focusPoint.x = CyvavanChart.peekCurrentViewPort(chart).left + CyvavanChart.peekCurrentViewPort(chart).width() * (x - CyvavanChart.peekContentRect(chart).left) / CyvavanChart.peekContentRect(chart).width()
            focusPoint.y = CyvavanChart.peekCurrentViewPort(chart).top + CyvavanChart.peekCurrentViewPort(chart).height() * (y - CyvavanChart.peekContentRect(chart).bottom) / -CyvavanChart.peekContentRect(chart).height()
        }

        // Keep the focus point under the fingers while the horizontal range changes
        CyvavanChart.peekCurrentViewPort(chart).left = focusPoint.x - width * (x - CyvavanChart.peekContentRect(chart).left) / CyvavanChart.peekContentRect(chart).width()

        CyvavanChart.peekCurrentViewPort(chart).right = CyvavanChart.peekCurrentViewPort(chart).left + width
        // The bottom is recomputed from the current height, so the vertical extent stays the same
        // and only the horizontal range changes.
        CyvavanChart.peekCurrentViewPort(chart).bottom = CyvavanChart.peekCurrentViewPort(chart).top + CyvavanChart.peekCurrentViewPort(chart).height()

        // Writes go to the rectangle that peekCurrentViewPort returns; clamping runs after both
        // edges are set.
        CyvavanChart.clampViewPortStatic(chart, CyvavanChart.peekCurrentViewPort(chart))

        lastSpanX = detector.currentSpanX

        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Sets the baseline so the first onScale compares against the span at gesture start.
        lastSpanX = detector.currentSpanX
        return true
    }
}
