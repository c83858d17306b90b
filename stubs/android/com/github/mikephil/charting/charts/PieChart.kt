// Stand-in for MPAndroidChart's PieChart (the library is not served by any registry here): a View
// that draws the slices of its PieData on a Canvas, as a full pie or as a donut with a hole, with
// optional slice values, legend row and description text.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import java.text.DecimalFormat
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Setting new data redraws the chart. */
    var data: PieData? = null
        set(value) {
            field = value
            invalidate()
        }

    var isDrawHoleEnabled: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    /** Hole radius in percent of the pie radius. */
    var holeRadius: Float = 50f
        set(value) {
            field = value
            invalidate()
        }

    var holeColor: Int = Color.WHITE

    /** Angle of the first slice's start, in degrees clockwise from three o'clock. */
    var rotationAngle: Float = 270f

    val description = Description()
    val legend = Legend()

    private var touchEnabled = true
    private val extraOffsets = FloatArray(4) // left, top, right, bottom in dp

    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val valueFormat = DecimalFormat("###,###,##0.0")
    private val oval = RectF()

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    /** Extra space around the pie, in dp. */
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        extraOffsets[0] = left
        extraOffsets[1] = top
        extraOffsets[2] = right
        extraOffsets[3] = bottom
        invalidate()
    }

    /**
     * Touches only reach View's own handling in this stub. MPAndroidChart's PieChart also rotates
     * the pie on drag and highlights a tapped slice.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean =
        if (touchEnabled) super.onTouchEvent(event) else false

    private fun dp(value: Float) = value * resources.displayMetrics.density

    /** With wrap_content (or no limit, as in a list) the chart takes a 50 dp square. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = dp(50f).toInt()
        setMeasuredDimension(
            maxOf(suggestedMinimumWidth, resolveSize(size, widthMeasureSpec)),
            maxOf(suggestedMinimumHeight, resolveSize(size, heightMeasureSpec))
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text.
        val pie = data ?: return
        val set = pie.dataSet
        val total = set.yValueSum
        if (set.entryCount == 0 || total <= 0f) return

        val legendLabels = (0 until set.entryCount).mapNotNull { i ->
            set.getEntryForIndex(i).label?.takeIf { it.isNotEmpty() }?.let { i to it }
        }
        val legendHeight = if (legend.isEnabled && legendLabels.isNotEmpty()) dp(20f) else 0f
        val descriptionHeight = if (description.isEnabled && description.text.isNotEmpty()) dp(16f) else 0f

        val left = paddingLeft + dp(extraOffsets[0])
        val top = paddingTop + dp(extraOffsets[1])
        val right = width - paddingRight - dp(extraOffsets[2])
        val bottom = height - paddingBottom - dp(extraOffsets[3]) - legendHeight - descriptionHeight
        val radius = min(right - left, bottom - top) / 2f
        if (radius <= 0f) return
        val cx = (left + right) / 2f
        val cy = (top + bottom) / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)

        // The slice space is a gap measured on the outer edge, turned into degrees.
        val gapDegrees = if (set.sliceSpace > 0f) Math.toDegrees((dp(set.sliceSpace) / radius).toDouble()).toFloat() else 0f
        val visibleSlices = (0 until set.entryCount).count { set.getEntryForIndex(it).value > 0f }
        var angle = rotationAngle
        val midAngles = FloatArray(set.entryCount)
        for (i in 0 until set.entryCount) {
            val value = set.getEntryForIndex(i).value.coerceAtLeast(0f)
            val sweep = value / total * 360f
            midAngles[i] = angle + sweep / 2f
            if (sweep > 0f) {
                slicePaint.color = set.getColor(i)
                val gap = if (visibleSlices > 1) gapDegrees else 0f
                val drawn = (sweep - gap).coerceAtLeast(0f)
                canvas.drawArc(oval, angle + gap / 2f, drawn, true, slicePaint)
            }
            angle += sweep
        }

        val holeR = if (isDrawHoleEnabled) radius * holeRadius / 100f else 0f
        if (isDrawHoleEnabled && holeR > 0f) {
            holePaint.color = holeColor
            canvas.drawCircle(cx, cy, holeR, holePaint)
        }

        // Entry labels appear only in the legend row here. The library's PieChart also draws them
        // on the slices by default.
        if (set.isDrawValuesEnabled) {
            textPaint.color = set.valueTextColor
            textPaint.textSize = dp(set.valueTextSize)
            val textR = (radius + holeR) / 2f
            for (i in 0 until set.entryCount) {
                val value = set.getEntryForIndex(i).value
                if (value <= 0f) continue
                val rad = Math.toRadians(midAngles[i].toDouble())
                val x = cx + textR * cos(rad).toFloat()
                val y = cy + textR * sin(rad).toFloat() - (textPaint.ascent() + textPaint.descent()) / 2f
                canvas.drawText(valueFormat.format(value.toDouble()), x, y, textPaint)
            }
        }

        if (legendHeight > 0f) {
            textPaint.color = Color.BLACK
            textPaint.textSize = dp(11f)
            textPaint.textAlign = Paint.Align.LEFT
            val square = dp(8f)
            val baseline = bottom + legendHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2f
            var x = left
            for ((i, label) in legendLabels) {
                slicePaint.color = set.getColor(i)
                canvas.drawRect(x, baseline - square, x + square, baseline, slicePaint)
                x += square + dp(4f)
                canvas.drawText(label, x, baseline, textPaint)
                x += textPaint.measureText(label) + dp(8f)
            }
            textPaint.textAlign = Paint.Align.CENTER
        }

        if (descriptionHeight > 0f) {
            textPaint.color = Color.BLACK
            textPaint.textSize = dp(8f)
            textPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText(description.text, right, height - paddingBottom - dp(extraOffsets[3]) - dp(4f), textPaint)
            textPaint.textAlign = Paint.Align.CENTER
        }
    }
}
