/*
 * Measures the width of the text "00:00" with the chart's label paint.
 */
package com.cyvavan.app.views

internal class TimeLabelWidthProvider(private val chart: CyvavanChart) : Function0<Float> {
    override fun invoke(): Float {
        return CyvavanChart.peekLabelPaint(chart).measureText("00:00")
    }
}
