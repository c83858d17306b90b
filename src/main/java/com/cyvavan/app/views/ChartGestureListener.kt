/*
 * Turns touch gestures on the chart into viewport changes. A down halts scroller motion, a fling
 * starts the scroller from a viewport snapshot, a double tap inside the content area zooms, and a
 * scroll pans horizontally. All state lives in the chart and is reached through its static peek
 * accessors.
 */
package com.cyvavan.app.views

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.ViewCompat

class ChartGestureListener internal constructor(private val chart: CyvavanChart) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        // Copy the live viewport into the bounds snapshot before halting the scroller, so the next
        // gesture starts from the position actually shown.
        CyvavanChart.peekViewPortBounds(chart).set(CyvavanChart.peekCurrentViewPort(chart))
        CyvavanChart.peekScroller(chart)?.forceFinished(true)
        ViewCompat.postInvalidateOnAnimation(chart)
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        CyvavanChart.peekContentSize(chart).let {
            CyvavanChart.computeScaleFor(chart, it)
        }
        CyvavanChart.peekViewPortBounds(chart).set(CyvavanChart.peekCurrentViewPort(chart))

        // Fling starts from the current viewport position scaled to content pixels
        val startX =
            (CyvavanChart.peekContentSize(chart).x * (CyvavanChart.peekViewPortBounds(chart).left - 0f) / 1f).toInt()
        // Y is measured from 1 minus the viewport bottom, so content height 2000 and bottom 0.75
        // give startY 500.
        val startY =
            (CyvavanChart.peekContentSize(chart).y * (1f - CyvavanChart.peekViewPortBounds(chart).bottom) / 1f).toInt()

        CyvavanChart.peekScroller(chart)?.let {
            it.forceFinished(true)
            // X velocity is negated, so a rightward fling moves toward smaller positions. Limits
            // run from 0 to content size minus the visible rect, and the last pair passes half the
            // rect's size.
            it.fling(
                startX, startY,
                (-velocityX).toInt(), velocityY.toInt(),
                0, ((CyvavanChart.peekContentSize(chart).x) - (CyvavanChart.peekContentRect(chart).width())).toInt(),
                0, ((CyvavanChart.peekContentSize(chart).y) - (CyvavanChart.peekContentRect(chart).height())).toInt(),
                (CyvavanChart.peekContentRect(chart).width() / 2).toInt(), (CyvavanChart.peekContentRect(chart).height() / 2).toInt()
            )
        }
        ViewCompat.postInvalidateOnAnimation(chart)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        CyvavanChart.peekZoomHelper(chart)?.cancelAnimation(true)

        // Zooming and recording the touch point happen only for taps inside the content rect; the
        // redraw below is posted either way.
        chart.takeIf { CyvavanChart.containsRangeStatic(it, Pair(e.x, e.y), CyvavanChart.peekContentRect(it)) }?.also {
            CyvavanChart.peekZoomHelper(it)?.zoomBy(0.25f)
            // Map the tap position from screen pixels into viewport coordinates
            CyvavanChart.peekTouchPoint(it).set(CyvavanChart.peekCurrentViewPort(it).left + (CyvavanChart.peekCurrentViewPort(it).width() * (e.x - CyvavanChart.peekContentRect(it).left) / CyvavanChart.peekContentRect(it).width()),
                            CyvavanChart.peekCurrentViewPort(it).top + (CyvavanChart.peekCurrentViewPort(it).height() * (e.y - CyvavanChart.peekContentRect(it).bottom) / -CyvavanChart.peekContentRect(it).height()))
        }
        ViewCompat.postInvalidateOnAnimation(chart)
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Pixels become viewport units: distanceX 80 with viewport width 0.5 over a 400 px rect
        // gives an offset of 0.1. distanceY is ignored.
        val viewportOffset: Float = (distanceX * CyvavanChart.peekCurrentViewPort(chart).width()) / CyvavanChart.peekContentRect(chart).width()
        CyvavanChart.peekContentSize(chart).let {
            CyvavanChart.computeScaleFor(chart, it)
        }
        CyvavanChart.panViewPortStatic(chart, CyvavanChart.peekCurrentViewPort(chart), CyvavanChart.peekCurrentViewPort(chart).left + viewportOffset)
        return true
    }
}
