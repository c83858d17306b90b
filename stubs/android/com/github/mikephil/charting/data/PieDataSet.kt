// Stand-in for MPAndroidChart's PieDataSet (the library is not served by any registry here): the
// slices of one pie with their colours and drawing options. The entry list is kept by reference,
// so entries added to it later are drawn too.
package com.github.mikephil.charting.data

import android.graphics.Color

class PieDataSet(
    private val entries: List<PieEntry>,
    val label: String,
) {
    private val colors = mutableListOf(Color.rgb(140, 234, 255))

    /** Space between slices, in dp (the library allows 0 to 20). */
    var sliceSpace: Float = 0f
        set(value) { field = value.coerceIn(0f, 20f) }

    var isDrawValuesEnabled: Boolean = true
        private set

    var valueTextColor: Int = Color.BLACK
    /** Value text size in dp. */
    var valueTextSize: Float = 13f

    fun setColor(color: Int) {
        colors.clear()
        colors.add(color)
    }

    fun setColors(colors: List<Int>) {
        this.colors.clear()
        this.colors.addAll(colors)
    }

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    fun getValues(): List<PieEntry> = entries

    val entryCount: Int get() = entries.size

    fun getEntryForIndex(index: Int): PieEntry = entries[index]

    /** Colours repeat when there are fewer colours than slices. */
    fun getColor(index: Int): Int = colors[index % colors.size]

    fun getColors(): List<Int> = colors

    /** Sum of the slice values; slices below zero count as zero. */
    val yValueSum: Float get() = entries.fold(0f) { sum, e -> sum + e.value.coerceAtLeast(0f) }
}
