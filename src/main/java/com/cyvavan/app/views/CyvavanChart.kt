/*
 * Draws a driver's activity timeline and lets it be zoomed and panned in time. setActivitiesModel
 * fixes the time range, which is either the group's day or the span of all timestamps, and
 * setStyles fixes the vertical scale; xFor and yFor then turn seconds and style values into pixels
 * inside contentRect. Several objects are shared state: the viewport, its gesture-start snapshot,
 * the touch point, the scroller and the zoom helper. computeScroll advances the fling and zoom
 * animations on them each frame, and onDraw reads the viewport to place everything, in layers
 * where later ones cover earlier ones. The companion's static functions expose these live objects,
 * along with the pan and clamp steps, to code outside the class.
 */
package com.cyvavan.app.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.core.dp
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.models.activitygraph.Style
import com.cyvavan.app.models.activitygraph.Styles
import com.cyvavan.app.models.activitygraph.activity.Activity
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import com.cyvavan.app.models.activitygraph.activity.ActivityState
import com.cyvavan.app.models.activitygraph.activity.middleXorDefault
import com.cyvavan.app.models.activitygraph.activity.readableState
import com.cyvavan.app.models.activitygraph.activity.readableTime
import com.cyvavan.app.models.activitygraph.middleY
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Activity graph of one driver: a horizontal timeline of activities (rest, available, work, drive,
 * unknown), daily and weekly shifts and rests, out-of-scope regions, violations and events, each
 * drawn in the band and colour its [Style] gives. Time runs along x; the viewport is a unit
 * rectangle over the whole time range, so x zoom and pan only change [currentViewPort]. y values
 * of the styles grow upward from the time axis.
 */
class CyvavanChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Both must be set before anything but the background, grid and axis is drawn; setting either
     * to null clears the graph back to those.
     */
    private var activityData: ActivityData? = null
    private var styles: Styles? = null
    /**
     * While false, touches go straight to View's own handling and only setIsZoomable resets the
     * viewport.
     */
    private var isZoomable = false

    /** Visible part of the time range, in units of the whole range (0 to 1 on both axes). */
    private val currentViewPort: RectF = RectF(0f, 0f, 1f, 1f)
    /** Viewport snapshot taken when a gesture starts. */
    private val viewPortBounds: RectF = RectF(0f, 0f, 1f, 1f)
    /** Where the graph itself is drawn; the time labels sit under it. */
    private val contentRect = Rect()
    /** Size in pixels the whole time range would take at the current zoom. */
    private val contentSize = Point()
    /** Zoom focus in viewport units. */
    private val touchPoint = PointF()
    /**
     * Fling animation; computeScroll divides its current x by the pixel width of the whole range
     * at the current zoom to get a viewport left edge.
     */
    private var scroller: OverScroller? = OverScroller(context)
    private var zoomHelper: ZoomHelper? = ZoomHelper()

    // Optional colour overrides; null falls back to the colour resources.
    var dragAnchorX: Int? = null
    var dragAnchorY: Int? = null
    var pinchAnchorX: Int? = null
    var pinchAnchorY: Int? = null
    var flingStartX: Int? = null
    var flingStartY: Int? = null
    var flingEndX: Int? = null
    var flingEndY: Int? = null
    var scrollStartX: Int? = null
    var scrollStartY: Int? = null
    var zoomAnchorX: Int? = null
    var zoomStartX: Int? = null

    /**
     * The paints, the label width and the bitmaps are all created on first use.
     */
    private val labelPaint: Paint by lazy { BoldCenteredAccentPaintFactory(this).invoke() }
    private val barTextPaint: Paint by lazy { BoldCenteredWhitePaintFactory(this).invoke() }
    private val backgroundPaint: Paint by lazy { ChartFillPaintFactory2(this).invoke() }
    private val axisPaint: Paint by lazy { ChartStrokePaintFactory(this).invoke() }
    private val gridPaint: Paint by lazy {
        Paint().also {
            it.strokeWidth = 1.dp.toFloat()
            it.color = ContextCompat.getColor(context, R.color.black_54)
        }
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val labelWidth: Float by lazy { TimeLabelWidthProvider(this).invoke() }
    /**
     * A bitmap that fails to load stays null, and onDraw then leaves that mark out.
     */
    private val markerBitmap: Bitmap? by lazy { runCatching { MarkerBitmapProvider(this).invoke() }.getOrNull() }
    private val startHandleBitmap: Bitmap? by lazy { runCatching { StartHandleBitmapProvider(this).invoke() }.getOrNull() }
    private val endHandleBitmap: Bitmap? by lazy { runCatching { EndHandleBitmapProvider(this).invoke() }.getOrNull() }

    /**
     * While zooming is on, both detectors get every touch; see onTouchEvent.
     */
    private val gestureDetector = GestureDetector(context, ChartGestureListener(this))
    private val scaleDetector = ScaleGestureDetector(context, ChartScaleListener(this))
    /** Times are shown in the user's time zone when one is stored, else in the device's. */
    private val timeZone: TimeZone by lazy {
        // A failure to read the preference counts as no stored zone.
        val id = runCatching {
            App.instance.userPreferencesComponent.userPreferences().getString("time_zone", "")
        }.getOrDefault("")
        // An id that TimeZone does not know gives GMT, as TimeZone.getTimeZone does.
        if (id.isEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(id)
    }
    private val timeFormat: SimpleDateFormat by lazy {
        // Uses the zone above, so the label text and the grid alignment in drawTimeGrid follow the
        // same clock.
        SimpleDateFormat("HH:mm", Locale.getDefault()).also { it.timeZone = timeZone }
    }

    /** Whole time range in epoch seconds. */
    private var domainStart = 0L
    /**
     * Before any data the range is one day from epoch 0, so span is never zero.
     */
    private var domainEnd = DAY_SECONDS
    /** Largest y value any style uses; the content height maps 0 to this. */
    private var yMax = 1f

    /**
     * Turning zoom off snaps back to the full range; turning it on keeps the current viewport.
     */
    fun setIsZoomable(zoomable: Boolean) {
        isZoomable = zoomable
        if (!zoomable) {
            currentViewPort.set(0f, 0f, 1f, 1f)
            invalidate()
        }
    }

    /**
     * The new data may cover a different range, so both the viewport and the gesture snapshot go
     * back to the whole of it.
     */
    fun setActivitiesModel(data: ActivityData?) {
        activityData = data
        computeDomain()
        currentViewPort.set(0f, 0f, 1f, 1f)
        viewPortBounds.set(currentViewPort)
        invalidate()
    }

    fun setStyles(styles: Styles?) {
        this.styles = styles
        // yMax is the largest maxY over the twenty styles in allStyles. Missing styles, or a
        // largest value of 0 or less, give 1, so yFor never divides by zero.
        yMax = styles?.let { s -> allStyles(s).maxOf { it.maxY } }?.takeIf { it > 0f } ?: 1f
        invalidate()
    }

    private fun allStyles(s: Styles) = listOf(
        s.rest, s.available, s.work, s.drive, s.unknown, s.weeklyRest, s.dailyRest, s.dailyShift,
        s.violation, s.compensation, s.regionOOS, s.crewDrive, s.crewCoDrive, s.eventDwp, s.eventOos,
        s.eventCard, s.eventFerry, s.eventSystem, s.dailyRestMustEnd, s.weeklyRestMustStart
    )

    /**
     * When the group starts after epoch 0, the range is that day, start to start + 86400.
     * Otherwise it runs from the earliest to the latest activity, rolling day, violation and event
     * time, and is at least 60 seconds wide. Example: times 1000 and 1030 give 1000 to 1060. With
     * neither a group start nor any times, the range is 0 to 86400.
     */
    private fun computeDomain() {
        val data = activityData
        val times = mutableListOf<Long>()
        if (data != null) {
            data.activities.forEach { times += it.start.toLong(); times += it.end.toLong() }
            data.rollingDays.forEach { times += it.start.toLong(); times += it.end.toLong() }
            data.violations.forEach { times += it.start.toLong(); times += it.end.toLong() }
            data.eventGroup.card.forEach { times += it.timestamp.toLong() }
            data.eventGroup.ferry.forEach { times += it.timestamp.toLong() }
            data.eventGroup.dwp.forEach { times += it.timestamp.toLong() }
            data.eventGroup.system.forEach { times += it.timestamp.toLong() }
            data.eventGroup.oos.forEach { times += it.timestamp.toLong() }
        }
        val dayStart = data?.group?.start ?: 0L
        if (dayStart > 0L || times.isEmpty()) {
            // The graph covers the group's day; anything reaching past it is clipped at the edges.
            domainStart = dayStart
            domainEnd = domainStart + DAY_SECONDS
        } else {
            domainStart = times.min()
            domainEnd = maxOf(times.max(), domainStart + 60)
        }
    }

    /**
     * Range length in seconds; computeDomain keeps it at 60 or more.
     */
    private val span: Float get() = (domainEnd - domainStart).toFloat()

    /** Narrowest viewport: one hour, or the whole range when it is shorter. */
    private val minViewPortWidth: Float get() = (HOUR_SECONDS / span).coerceAtMost(1f)

    /** Takes the width it is given; with wrap_content (or no limit, as in a scroll view) it is 240 dp high. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact height spec wins over the default, and an at-most spec takes the smaller of its
        // limit and the default.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            maxOf(suggestedMinimumHeight, resolveSize(DEFAULT_HEIGHT_DP.dp, heightMeasureSpec))
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // contentRect depends on the size, so it is rebuilt on every size change.
        updateContentRect()
    }

    /**
     * Insets the graph by half a label width on each side so that a time label centred on the
     * first or last grid line stays on screen. Below the graph it leaves room for one line of
     * label text plus 8.dp.
     */
    private fun updateContentRect() {
        val labelHeight = labelPaint.textSize + 8.dp
        contentRect.set(
            paddingLeft + (labelWidth / 2).toInt(),
            paddingTop,
            width - paddingRight - (labelWidth / 2).toInt(),
            (height - paddingBottom - labelHeight).toInt()
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With zoom off the chart neither pans nor zooms, and it never asks its parent to stop
        // intercepting.
        if (!isZoomable) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Keeps a surrounding pager or list from taking the drag away from the graph.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        // The scale detector sees each event first, and the gesture detector still sees it even
        // when the scale detector handled it, so a pinch and a scroll can both act on one stream.
        var handled = scaleDetector.onTouchEvent(event)
        handled = gestureDetector.onTouchEvent(event) || handled
        return handled || super.onTouchEvent(event)
    }

    /**
     * Runs on each frame while an animation is going. It advances the fling and the zoom and keeps
     * asking for frames until both have stopped.
     */
    override fun computeScroll() {
        super.computeScroll()
        var moving = false
        scroller?.let { s ->
            if (s.computeScrollOffset()) {
                // Example: a viewport 0.25 wide over 800 px of content gives contentSize.x 3200,
                // so a scroller x of 800 puts the left edge at 0.25.
                computeScaleFor(this, contentSize)
                if (contentSize.x > 0) {
                    panViewPort(currentViewPort, s.currX.toFloat() / contentSize.x)
                }
                moving = true
            }
        }
        zoomHelper?.let { z ->
            if (z.computeZoom()) {
                // The width comes from the gesture-start snapshot rather than the current
                // viewport, so each frame applies the total zoom so far exactly once. The touch
                // point keeps its relative place: bounds 0 to 1, touch 0.5 and zoom 0.5 give width
                // 0.5 and a viewport of 0.25 to 0.75. The width stays between one hour and the
                // whole range.
                val newWidth = (viewPortBounds.width() * (1f - z.currentZoom)).coerceIn(minViewPortWidth, 1f)
                // A zero-width snapshot puts the touch point in the middle of the new viewport.
                val fraction = if (viewPortBounds.width() > 0f) (touchPoint.x - viewPortBounds.left) / viewPortBounds.width() else 0.5f
                val left = touchPoint.x - newWidth * fraction
                currentViewPort.set(left, 0f, left + newWidth, 1f)
                clampViewPort(currentViewPort)
                moving = true
            }
        }
        // Another frame is asked for only while something moved, so the loop ends along with the
        // animations.
        if (moving) ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Moves the viewport to start at newLeft while keeping its width inside 0 to 1. The floor of 0
     * on the upper limit keeps coerceIn from throwing when the width is above 1.
     */
    private fun panViewPort(rect: RectF, newLeft: Float) {
        val w = rect.width()
        val left = newLeft.coerceIn(0f, (1f - w).coerceAtLeast(0f))
        rect.set(left, rect.top, left + w, rect.bottom)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Keeps the width between one hour and the whole range and the viewport inside 0 to 1. Unlike
     * clampViewPortStatic, it does not redraw.
     */
    private fun clampViewPort(rect: RectF) {
        val w = rect.width().coerceIn(minViewPortWidth, 1f)
        val left = rect.left.coerceIn(0f, 1f - w)
        // Only time is zoomed; the full height always stays visible.
        rect.set(left, 0f, left + w, 1f)
    }

    /**
     * Maps epoch seconds to x pixels through the viewport. With a one-day range, noon is 0.5 of
     * it, and a viewport starting at 0.25 and 0.5 wide puts noon at the middle of contentRect.
     * Times outside the viewport give x outside contentRect, and onDraw clips them.
     */
    private fun xFor(time: Long): Float {
        val f = (time - domainStart) / span
        return contentRect.left + (f - currentViewPort.left) / currentViewPort.width() * contentRect.width()
    }

    /**
     * 0 maps to the bottom of contentRect and yMax to its top.
     */
    private fun yFor(value: Float): Float = contentRect.bottom - value / yMax * contentRect.height()

    /**
     * A colour string that Color.parseColor rejects is drawn grey instead of failing.
     */
    private fun colorOf(style: Style): Int =
        try {
            Color.parseColor(style.color)
        } catch (e: IllegalArgumentException) {
            Color.GRAY
        }

    /**
     * Fills the style's band from minY to maxY between the two times. A missing style, or an empty
     * or reversed span, draws nothing.
     */
    private fun drawSpan(canvas: Canvas, start: Long, end: Long, style: Style?) {
        if (style == null || end <= start) return
        fillPaint.color = colorOf(style)
        canvas.drawRect(xFor(start), yFor(style.maxY), xFor(end), yFor(style.minY), fillPaint)
    }

    private fun styleFor(activity: Activity, s: Styles): Style = when (activity.readableState()) {
        ActivityState.REST -> s.rest
        ActivityState.AVAILABLE -> s.available
        ActivityState.WORK -> s.work
        ActivityState.DRIVE -> s.drive
        ActivityState.UNKNOWN -> s.unknown
    }

    /**
     * Draws the bar, then its compensation parts, then its sub-activities recursively on top of
     * it, and finally the duration label.
     */
    private fun drawActivity(canvas: Canvas, activity: Activity, s: Styles) {
        val style = styleFor(activity, s)
        drawSpan(canvas, activity.start.toLong(), activity.end.toLong(), style)
        activity.compensation.forEach { drawSpan(canvas, it.start.toLong(), it.end.toLong(), s.compensation) }
        activity.subActivities.forEach { drawActivity(canvas, it, s) }

        // The duration is written on the bar only where it fits, centred on its part inside the day.
        val text = activity.readableTime()
        val left = xFor(activity.start.toLong()).coerceAtLeast(contentRect.left.toFloat())
        val right = xFor(activity.end.toLong()).coerceAtMost(contentRect.right.toFloat())
        if (right - left > barTextPaint.measureText(text) + 4.dp) {
            // ascent is negative, so this is half the distance from the baseline to the text
            // centre. Subtracting it centres the glyphs on the band's middle.
            val fontHeight = (barTextPaint.descent() + barTextPaint.ascent()) / 2f
            val y = yFor(style.middleY()) - fontHeight
            val middle = activity.middleXorDefault(domainEnd.toInt(), domainStart.toInt()).toLong()
            // The label stays within the visible part of the bar even when the bar's middle lies
            // outside the viewport.
            val x = xFor(middle).coerceIn(left, right)
            canvas.drawText(text, x, y, barTextPaint)
        }
    }

    /**
     * Events have no length, so each is a bar 1.dp either side of its time across the style's
     * band.
     */
    private fun drawEvent(canvas: Canvas, timestamp: Int, style: Style) {
        val x = xFor(timestamp.toLong())
        fillPaint.color = colorOf(style)
        val half = 1.dp.toFloat()
        canvas.drawRect(x - half, yFor(style.maxY), x + half, yFor(style.minY), fillPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty contentRect is rebuilt from the current size; if it still has no area, nothing
        // at all is drawn.
        if (contentRect.isEmpty) updateContentRect()
        if (contentRect.width() <= 0 || contentRect.height() <= 0) return

        // Layers go from back to front: background, grid, out-of-scope region, weekly rests, daily
        // shifts and rests, activities, violations with their markers, events and range handles.
        // The axis line goes last.
        canvas.drawRect(contentRect, backgroundPaint)
        drawTimeGrid(canvas)

        val data = activityData
        val s = styles
        if (data != null && s != null) {
            canvas.save()
            // The clip keeps spans that run past the viewport out of the label strip and padding;
            // restore drops the clip before the axis is drawn.
            canvas.clipRect(contentRect)

            drawSpan(canvas, data.regionGroup.start.toLong(), data.regionGroup.end.toLong(), s.regionOOS)
            data.rollingWeeks.forEach { week ->
                week.shift.rest?.let { drawSpan(canvas, it.start.toLong(), it.end.toLong(), s.weeklyRest) }
            }
            data.rollingDays.forEach { day ->
                drawSpan(canvas, day.shift.start.toLong(), day.shift.end.toLong(), s.dailyShift)
                day.shift.rest?.let { drawSpan(canvas, it.start.toLong(), it.end.toLong(), s.dailyRest) }
            }
            data.activities.forEach { drawActivity(canvas, it, s) }
            data.violations.forEach { v ->
                drawSpan(canvas, v.start.toLong(), v.end.toLong(), s.violation)
                markerBitmap?.let { bmp ->
                    val x = (xFor(v.start.toLong()) + xFor(v.end.toLong())) / 2f
                    // The marker is centred over the violation, with its bottom on the top of the
                    // violation band.
                    canvas.drawBitmap(bmp, x - bmp.width / 2f, yFor(s.violation.maxY) - bmp.height, null)
                }
            }
            data.eventGroup.card.forEach { drawEvent(canvas, it.timestamp, s.eventCard) }
            data.eventGroup.ferry.forEach { drawEvent(canvas, it.timestamp, s.eventFerry) }
            data.eventGroup.dwp.forEach { drawEvent(canvas, it.timestamp, s.eventDwp) }
            data.eventGroup.oos.forEach { drawEvent(canvas, it.timestamp, s.eventOos) }
            data.eventGroup.system.forEach { drawEvent(canvas, it.timestamp, s.eventSystem) }

            // Handles mark the start and end of the whole range.
            startHandleBitmap?.let { canvas.drawBitmap(it, xFor(domainStart), contentRect.top.toFloat(), null) }
            // The end handle is drawn to the left of the range end so it lies inside the range.
            endHandleBitmap?.let { canvas.drawBitmap(it, xFor(domainEnd) - it.width, contentRect.top.toFloat(), null) }
            canvas.restore()
        }

        canvas.drawLine(
            contentRect.left.toFloat(), contentRect.bottom.toFloat(),
            contentRect.right.toFloat(), contentRect.bottom.toFloat(), axisPaint
        )
    }

    /** Vertical lines with "HH:mm" labels, spaced so the labels never overlap. */
    private fun drawTimeGrid(canvas: Canvas) {
        val visibleSeconds = span * currentViewPort.width()
        val pxPerSecond = contentRect.width() / visibleSeconds
        // Takes the smallest step whose line spacing is at least 1.5 label widths, or the last
        // step when none is. Example: 900 px showing a whole day is about 0.0104 px a second, so
        // with 60 px labels a line needs 90 px. Two hours gives 75 px, which is too close, so
        // three hours at 112.5 px is taken.
        val step = GRID_STEPS.firstOrNull { it * pxPerSecond >= labelWidth * 1.5f } ?: GRID_STEPS.last()
        val firstVisible = domainStart + (currentViewPort.left * span).toLong()
        val lastVisible = domainStart + (currentViewPort.right * span).toLong()
        // Lines fall on whole steps of local time, e.g. every full hour where the user is.
        val offset = timeZone.getOffset(firstVisible * 1000) / 1000L
        // floorMod gives how far firstVisible lies past the last local step boundary, so t starts
        // on that boundary, at or before firstVisible. Example: UTC+2 (offset 7200), hourly steps
        // and firstVisible 1000 give 8200 mod 3600 = 1000. t then starts at 0, which is skipped,
        // and the first line falls at 3600, which is 03:00 local.
        var t = firstVisible - Math.floorMod(firstVisible + offset, step)
        // ascent is negative, so the label's top sits 4.dp under the axis.
        val baseline = contentRect.bottom + 4.dp - labelPaint.ascent()
        while (t <= lastVisible) {
            if (t >= firstVisible) {
                val x = xFor(t)
                canvas.drawLine(x, contentRect.top.toFloat(), x, contentRect.bottom.toFloat(), gridPaint)
                canvas.drawText(timeFormat.format(Date(t * 1000)), x, baseline, labelPaint)
            }
            t += step
        }
    }

    /**
     * Animates a zoom by a fraction of the viewport width (0.25 narrows it by a quarter) over a
     * short time.
     */
    class ZoomHelper {
        private var startTime = 0L
        private var endZoom = 0f
        private var active = false
        var currentZoom = 0f
            private set

        /**
         * Starts a new zoom from 0 toward fraction and drops any zoom already running.
         */
        fun zoomBy(fraction: Float) {
            startTime = SystemClock.elapsedRealtime()
            endZoom = fraction
            currentZoom = 0f
            active = true
        }

        /** Stops the animation; with [finish] the zoom jumps to its end value. */
        fun cancelAnimation(finish: Boolean) {
            if (finish && active) currentZoom = endZoom
            active = false
        }

        /** Advances the animation; false once it has ended. */
        fun computeZoom(): Boolean {
            if (!active) return false
            // t is the elapsed share of the 200 ms, so the animation ends on time whatever the
            // frame rate.
            val t = ((SystemClock.elapsedRealtime() - startTime).toFloat() / ZOOM_DURATION_MS).coerceIn(0f, 1f)
            // Decelerating: fast at first, slow at the end.
            currentZoom = endZoom * (1f - (1f - t) * (1f - t))
            // The frame that reaches the end still returns true, so the caller applies the final
            // zoom; only the next call returns false.
            if (t >= 1f) active = false
            return true
        }
    }

    companion object {
        private const val HOUR_SECONDS = 3600L
        private const val DAY_SECONDS = 24 * HOUR_SECONDS
        private const val ZOOM_DURATION_MS = 200f
        private const val DEFAULT_HEIGHT_DP = 240
        /**
         * Must stay in ascending order, because drawTimeGrid takes the first step that is wide
         * enough and the last one when none is.
         */
        private val GRID_STEPS = longArrayOf(
            15 * 60, 30 * 60, HOUR_SECONDS, 2 * HOUR_SECONDS, 3 * HOUR_SECONDS, 6 * HOUR_SECONDS,
            12 * HOUR_SECONDS, DAY_SECONDS, 2 * DAY_SECONDS, 7 * DAY_SECONDS
        )

        /**
         * These return the chart's own objects rather than copies, so changes made through them
         * move the viewport directly.
         */
        @JvmStatic fun peekCurrentViewPort(chart: CyvavanChart): RectF = chart.currentViewPort
        @JvmStatic fun peekViewPortBounds(chart: CyvavanChart): RectF = chart.viewPortBounds
        @JvmStatic fun peekContentRect(chart: CyvavanChart): Rect = chart.contentRect
        @JvmStatic fun peekContentSize(chart: CyvavanChart): Point = chart.contentSize
        @JvmStatic fun peekTouchPoint(chart: CyvavanChart): PointF = chart.touchPoint
        @JvmStatic fun peekScroller(chart: CyvavanChart): OverScroller? = chart.scroller
        @JvmStatic fun peekZoomHelper(chart: CyvavanChart): ZoomHelper? = chart.zoomHelper
        @JvmStatic fun peekLabelPaint(chart: CyvavanChart): Paint = chart.labelPaint
        @JvmStatic fun peekDragAnchorX(chart: CyvavanChart): Int? = chart.dragAnchorX
        @JvmStatic fun peekDragAnchorY(chart: CyvavanChart): Int? = chart.dragAnchorY
        @JvmStatic fun peekPinchAnchorX(chart: CyvavanChart): Int? = chart.pinchAnchorX
        @JvmStatic fun peekPinchAnchorY(chart: CyvavanChart): Int? = chart.pinchAnchorY
        @JvmStatic fun peekFlingStartX(chart: CyvavanChart): Int? = chart.flingStartX
        @JvmStatic fun peekFlingStartY(chart: CyvavanChart): Int? = chart.flingStartY
        @JvmStatic fun peekFlingEndX(chart: CyvavanChart): Int? = chart.flingEndX
        @JvmStatic fun peekFlingEndY(chart: CyvavanChart): Int? = chart.flingEndY
        @JvmStatic fun peekScrollStartX(chart: CyvavanChart): Int? = chart.scrollStartX
        @JvmStatic fun peekScrollStartY(chart: CyvavanChart): Int? = chart.scrollStartY
        @JvmStatic fun peekZoomAnchorX(chart: CyvavanChart): Int? = chart.zoomAnchorX
        @JvmStatic fun peekZoomStartX(chart: CyvavanChart): Int? = chart.zoomStartX

        /** Sets [size] to the pixel size of the whole range at the current zoom. */
        @JvmStatic fun computeScaleFor(chart: CyvavanChart, size: Point) {
            // Example: a viewport 0.25 wide over 800 px of content gives 3200 px. The 1e-6 floor
            // on the width keeps a zero-width viewport from dividing by zero.
            val vp = chart.currentViewPort
            size.set(
                (chart.contentRect.width() / vp.width().coerceAtLeast(1e-6f)).toInt(),
                (chart.contentRect.height() / vp.height().coerceAtLeast(1e-6f)).toInt()
            )
        }

        /**
         * Tests the point with both coordinates truncated to whole pixels; the chart argument
         * takes no part.
         */
        @JvmStatic fun containsRangeStatic(chart: CyvavanChart, point: Pair<Float, Float>, rect: Rect): Boolean =
            rect.contains(point.first.toInt(), point.second.toInt())

        /**
         * Schedules a redraw as well, since panViewPort does.
         */
        @JvmStatic fun panViewPortStatic(chart: CyvavanChart, rect: RectF, newLeft: Float) =
            chart.panViewPort(rect, newLeft)

        /** True when zoom is off or [width] (in viewport units) is wider than all or narrower than an hour. */
        @JvmStatic fun isOutsideZoomRangeStatic(chart: CyvavanChart, width: Float): Boolean =
            !chart.isZoomable || width > 1f || width < chart.minViewPortWidth

        /**
         * Applies the same clamp as the private clampViewPort, then redraws on the next animation
         * frame.
         */
        @JvmStatic fun clampViewPortStatic(chart: CyvavanChart, rect: RectF) {
            chart.clampViewPort(rect)
            ViewCompat.postInvalidateOnAnimation(chart)
        }
    }
}
