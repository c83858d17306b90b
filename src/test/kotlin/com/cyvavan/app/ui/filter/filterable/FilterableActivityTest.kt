/*
 * Drives the date filter screen and the range picker it opens, checking the values each hands
 * back. FilterableActivity is started with a date filter type and a start/end pair in epoch
 * seconds. Tapping its first list row starts RangeActivity for a result, and the picker's result
 * is fed back with receiveResult so the filter screen finishes with it. The other tests check the
 * filter screen's two frames and the picker's refusal of a reversed range.
 */
package com.cyvavan.app.ui.filter.filterable

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailRowsBinding
import app.databinding.MainContentBinding
import com.cyvavan.app.R
import com.cyvavan.app.ui.filter.range.RangeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterableActivityTest {

    /**
     * Epoch seconds with start before end, so the pair is a valid range unless a test swaps them,
     * as the third test does.
     */
    private val start = 1_700_000_000L
    private val end = 1_700_500_000L

    /**
     * Runs every task queued on the main looper, so posted clicks and results take effect before
     * the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pickedRangeComesBackInSeconds() {
        val opener = Intent().putExtra("filter_type", "date").putExtra("start_date", start).putExtra("end_date", end)
        val filter = Robolectric.buildActivity(FilterableActivity::class.java, opener.setClassName("app", FilterableActivity::class.java.name)).setup().get()
        idle()
        val list = MainContentBinding.bind(filter.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).recyclerView
        // Robolectric does no layout pass on its own. Without measuring and laying out the list,
        // findViewHolderForAdapterPosition(0) finds no holder and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        val rangeIntent = shadowOf(filter).nextStartedActivityForResult
        assertEquals(666, rangeIntent.requestCode)
        val range = Robolectric.buildActivity(RangeActivity::class.java, rangeIntent.intent).setup().get()
        idle()
        val rows = DetailRowsBinding.bind(range.findViewById<android.view.View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        rows.thirdText.performClick()
        idle()
        assertTrue(range.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(range).resultCode)
        val picked = shadowOf(range).resultIntent
        // The picked start is the opened start cut to a whole day plus twelve hours: 1_700_000_000
        // / 86400 = 19675, times 86400 gives 1_699_920_000, and adding 43_200 gives 1_699_963_200.
        assertEquals(start / 86400 * 86400 + 12 * 3600, picked.getLongExtra("start_date", 0))

        // Hands the picker's result to the filter screen under the same intent it was started
        // with, as the framework does on return.
        shadowOf(filter).receiveResult(rangeIntent.intent, Activity.RESULT_OK, picked)
        idle()
        assertTrue(filter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        assertEquals(picked.getLongExtra("end_date", 0), shadowOf(filter).resultIntent.getLongExtra("end_date", 0))
    }

    @Test
    fun applyReturnsTheOpenedRangeAndClearTheDefaultOne() {
        val opener = Intent().putExtra("filter_type", "date").putExtra("start_date", start).putExtra("end_date", end)
            .setClassName("app", FilterableActivity::class.java.name)
        val applied = Robolectric.buildActivity(FilterableActivity::class.java, opener).setup().get()
        idle()
        MainContentBinding.bind(applied.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).leftFrame.performClick()
        idle()
        assertTrue(applied.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(applied).resultCode)
        assertEquals(listOf(start, end), listOf("start_date", "end_date").map { shadowOf(applied).resultIntent.getLongExtra(it, 0) })

        // The same opener intent builds a fresh screen, so the right frame is checked against the
        // original range and not against the first screen's result.
        val cleared = Robolectric.buildActivity(FilterableActivity::class.java, opener).setup().get()
        idle()
        MainContentBinding.bind(cleared.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).rightFrame.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(cleared).resultCode)
        // Tapping the right frame drops the opened start and returns defaultDate(true) in its
        // place.
        assertEquals(app.core.DateRangeUtils.defaultDate(true), shadowOf(cleared).resultIntent.getLongExtra("start_date", 0))
    }

    @Test
    fun reversedRangeIsRefusedAndTheCancelRowCancels() {
        // Start and end are swapped here, so start_date is later than end_date.
        val intent = Intent().putExtra("start_date", end).putExtra("end_date", start)
        val range = Robolectric.buildActivity(RangeActivity::class.java, intent).setup().get()
        idle()
        val rows = DetailRowsBinding.bind((range.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0))
        rows.thirdText.performClick()
        idle()
        // The refused pick keeps the picker open and shows the error in its fifth row. The second
        // row then closes it with RESULT_CANCELED.
        assertFalse(range.isFinishing)
        assertEquals(range.getString(R.string.invalid_date_err), rows.fifthText.text.toString())

        rows.secondText.performClick()
        idle()
        assertTrue(range.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(range).resultCode)
    }
}
