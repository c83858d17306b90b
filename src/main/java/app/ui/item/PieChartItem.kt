/*
 * Draws one pie chart row from a list of due-object counts, with one slice per entry coloured by
 * its key, and can report taps by emitting itself.
 */
package app.ui.item

import android.graphics.Color
import android.view.View
import app.core.setupPieChart
import app.databinding.ChartDetailBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R
import com.cyvavan.app.models.dashboard.business.DueObjects
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * One pie of due objects under the title [titleId]; when [clickable], a tap emits this item on
 * [click].
 */
class PieChartItem(
    val titleId: Int,
    private val items: List<DueObjects>,
    private val clickable: Boolean,
    private val click: PublishSubject<PieChartItem>
) : BindableItem {

    override fun bind(rootView: View) {
        val binding = ChartDetailBinding.bind(rootView)
        binding.titleText.setText(titleId)

        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        items.forEach {
            // Entries with value 0 are kept as zero-size slices, so entries and colors stay in
            // step by index.
            entries.add(PieEntry(it.value.toFloat()))
            colors.add(colorFor(it.key))
        }
        // All counts zero: one grey slice keeps the pie visible.
        if (items.none { it.value > 0 }) {
            // This also covers an empty items list, since none is true when there are no elements.
            // For example, overdue 0 and dueSoon 0 become one slice of 1.
            entries.clear()
            colors.clear()
            entries.add(PieEntry(1f))
            colors.add(Color.parseColor(EMPTY_COLOR))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(colors)
        dataSet.setDrawValues(false)
        binding.chart.setupPieChart(PieData(dataSet))
        binding.chart.invalidate()

        // Passing null when the item is not clickable clears any listener a recycled view kept
        // from an earlier clickable item.
        rootView.setOnClickListener(if (clickable) View.OnClickListener { click.onNext(this) } else null)
    }

    /**
     * Any key besides overdue and dueSoon, including unknown ones, gets the green colour.
     */
    private fun colorFor(key: String): Int = Color.parseColor(
        when (key) {
            "overdue" -> "#E53935"
            "dueSoon" -> "#FF8F00"
            else -> "#43A047"
        }
    )

    override fun unbind() {}

    override fun getLayout() = R.layout.chart_detail

    private companion object {
        const val EMPTY_COLOR = "#E0E0E0"
    }
}
