/*
 * Binds one donut chart row by attaching the chart layout's binding to the recycled view and
 * passing the given PieData to setupDonutChart; unbind has nothing to release.
 */
package app.dashboard

import android.view.View
import com.cyvavan.app.R
import app.core.setupDonutChart
import app.databinding.PieChartShimmerBinding
import app.ui.list.BindableItem
import com.github.mikephil.charting.data.PieData

class PieChartViolationItem(
    private val data: PieData
) : BindableItem {

    override fun bind(rootView: View) {
        val binding = PieChartShimmerBinding.bind(rootView)

        with(binding.pieChart) {
            setupDonutChart(this@PieChartViolationItem.data)
        }
    }

    override fun unbind() {
    }

    override fun getLayout() = R.layout.pie_chart_shimmer

}
