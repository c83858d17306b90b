/*
 * Draws a circular progress ring: a full oval in the foreground paint, then an arc in the progress
 * paint over it, swept clockwise from the top in proportion to progress over maxProgress. Colors,
 * stroke width and the integer values are read once from XML attributes at construction. The view
 * measures itself as a square and sets the arc bounds there, so drawing depends on onMeasure
 * having run first. setProgress stores a new value and schedules a redraw.
 */
package com.cyvavan.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvavan.app.R
import app.core.dp

class CardDownloadProgressBar(ctx: Context, attrs: AttributeSet): View(ctx, attrs) {
    private var startAngle = -90F
    private var strokeWidth = 5.dp.toFloat()
    private val foregroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val progressPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val arcBounds = RectF()
    private var maxProgress = 100
    private var progress = 0
    private var startValue = 0

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet) {
        // Reads the styled attributes by index; a missing attribute keeps the field's current
        // default or the given color resource, and recycle in finally releases the TypedArray even
        // when a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CardDownloadProgressBar, 0, 0).apply {
            try {
                foregroundPaint.color = getColor(0, ContextCompat.getColor(context, R.color.color_card_download_progressbar_foreground_color))
                progressPaint.color = getColor(4, ContextCompat.getColor(context, R.color.color_card_download_progressbar_progress_color))
                strokeWidth = getDimension(5, strokeWidth)
                startValue = getInt(2, startValue)
                maxProgress = getInt(1, maxProgress)
                progress = getInt(3, progress)
            } finally {
                recycle()
            }
        }

        foregroundPaint.style = Paint.Style.STROKE
        progressPaint.style = Paint.Style.STROKE
        foregroundPaint.strokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth
        progressPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawOval(arcBounds, foregroundPaint)
        // The sweep is computed in integer math before conversion: progress 25 of 100 gives 9000 /
        // 100 = 90 degrees, a quarter turn clockwise from -90, which is the top.
        canvas.drawArc(arcBounds, startAngle, (progress * 360 / maxProgress).toFloat(), false, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measureWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val measureHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val size = Math.min(measureWidth, measureHeight)

        setMeasuredDimension(size, size)

        // Indexed assignment calls RectF.set(left, top, right, bottom), insetting by half the
        // stroke so the ring is not clipped: size 100 with stroke 10 gives bounds 5 to 95.
        arcBounds[strokeWidth / 2, strokeWidth / 2, size - strokeWidth / 2] = size - strokeWidth / 2
    }

    /**
     * Stores the value without clamping; invalidate makes onDraw run again with it.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    companion object
}
